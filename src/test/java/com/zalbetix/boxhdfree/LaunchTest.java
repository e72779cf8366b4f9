/*
 * Checks the launcher splash screen against the Backend server. tapStartAndReachMain rewrites
 * setting.properties to pick an interstitial network, then launches the manifest's launcher
 * activity and waits for tombol. It checks the static ad fields the splash filled, taps the
 * button, and expects ActivityMain to be started after the ad fails to load. Two more tests cover
 * settings without the network keys and a device with no network.
 */
package com.zalbetix.boxhdfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

/** The launcher activity fetches the ad settings, reveals its button and opens ActivityMain. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Backend.start lays a fresh copy of stubs/data each time, so a file one test rewrites
        // does not reach the next.
        Backend.start();
    }

    private SplashScreen launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Pins the manifest's launcher to SplashScreen before the activity is built.
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    private void tapStartAndReachMain(String network) throws Exception {
        String settings = new String(Files.readAllBytes(Backend.data.resolve("setting.properties")), "UTF-8");
        // replace does nothing if the text lacks "ads_statusint=admob", so the default copy must
        // hold that exact line for "facebook" to take effect; for "admob" the file is written back
        // unchanged.
        Backend.write("setting.properties", settings.replace("ads_statusint=admob", "ads_statusint=" + network));
        final SplashScreen splash = launch();
        Backend.waitFor(() -> splash.tombol.getVisibility() == View.VISIBLE);
        // These are static fields of SplashScreen, so their values outlive the activity and carry
        // over to later tests in the same process.
        assertEquals(network, SplashScreen.dAdsInt);
        assertEquals("test-banner-admob", SplashScreen.AdmBan);
        assertEquals(View.GONE, splash.progressBar.getVisibility());

        splash.tombol.performClick();
        // The bar shows again right after the tap, before the interstitial's failure is delivered
        // on the main looper.
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        Backend.waitFor(splash::isFinishing);
        assertEquals(ActivityMain.class.getName(), Backend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void admobInterstitialThatFailsOpensMain() throws Exception {
        tapStartAndReachMain("admob");
    }

    @Test
    public void facebookInterstitialThatFailsOpensMain() throws Exception {
        tapStartAndReachMain("facebook");
    }

    @Test
    public void settingsWithoutTheNetworkKeysStillOpenMain() throws Exception {
        // dAdsInt is static; clearing it stops a value left by an earlier test from passing for
        // this one.
        SplashScreen.dAdsInt = null;
        // Replaces the whole file with one unrelated key, so no network setting is present.
        Backend.write("setting.properties", "banner_fb=test-banner-fb\n");
        final SplashScreen splash = launch();
        Backend.waitFor(() -> splash.tombol.getVisibility() == View.VISIBLE);
        splash.tombol.performClick();
        Backend.waitFor(splash::isFinishing);
        assertEquals(ActivityMain.class.getName(), Backend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlineFetchesNothingAndKeepsTheButtonHidden() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, DataUtilityJson.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashScreen.dAdsInt = null;
        SplashScreen splash = launch();
        // Gives any background fetch time to finish and then drains the main looper, so a late
        // result would still show up in the checks below.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, splash.tombol.getVisibility());
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertNull(SplashScreen.dAdsInt);
    }
}
