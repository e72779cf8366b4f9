/*
 * Shows one full-screen interstitial between a list and the detail screen, then opens
 * ActivityItemDetail with the same ten string extras this activity was started with. onCreate
 * copies the extras into fields, picks AdMob or Facebook from SplashScreen.dAdsStatusdet, and
 * starts loading. The ad is shown as soon as it loads. A load failure, a click, or the user
 * closing the ad each start the detail screen and finish this activity. The close handlers check
 * isFinishing so that a close following a click does not open a second detail screen.
 */
package com.zalbetix.boxhdfree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class ActivityShowAds extends AppCompatActivity {

    /**
     * Created only in the AdMob branch and kept in a field so that onAdLoaded can call show on it.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Created only in the Facebook branch. onDestroy releases it when it is set.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * These ten fields mirror the incoming extras, and the ad callbacks read them later to rebuild
     * the detail intent. An absent extra is null here and is passed on as null.
     */
    String Id;
    String Title;
    String Image;
    String URL;
    String Subtitle;
    String Director;
    String Description;
    String Quality;
    String Year;
    String Genre;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar while the ad screen is up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ads);

        Intent i = getIntent();
        Id       = i.getStringExtra("Id");
        Title    = i.getStringExtra("Title");
        Image    = i.getStringExtra("Image");
        URL      = i.getStringExtra("URL");
        Subtitle = i.getStringExtra("Subtitle");
        Director = i.getStringExtra("Director");
        Description = i.getStringExtra("Description");
        Quality  = i.getStringExtra("Quality");
        Year     = i.getStringExtra("Year");
        Genre    = i.getStringExtra("Genre");

        // dAdsStatusdet from SplashScreen chooses the ad network. Any value other than "admob",
        // or none when the config was not loaded in this process, takes the Facebook branch.
        if ("admob".equals(SplashScreen.dAdsStatusdet)) {

            // The AdMob SDK requires the ad unit id to be set before loadAd is called.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(SplashScreen.AdmInt);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd
                    .setAdListener(new com.google.android.gms.ads.AdListener() {
                        public void onAdLoaded() {
                            // Shows the ad immediately. The next screen then comes from
                            // onAdClicked or onAdClosed.
                            mInterstitialAd.show();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                            // A failed load still takes the user to the details with the same
                            // extras, so an ad that is not filled does not block navigation.
                            Intent i = new Intent(getApplicationContext(), ActivityItemDetail.class);
                            i.putExtra("Id", Id);
                            i.putExtra("Title", Title);
                            i.putExtra("Image", Image);
                            i.putExtra("URL", URL);
                            i.putExtra("Subtitle", Subtitle);
                            i.putExtra("Director", Director);
                            i.putExtra("Description", Description);
                            i.putExtra("Quality", Quality);
                            i.putExtra("Year", Year);
                            i.putExtra("Genre", Genre);
                            startActivity(i);

                            finish();
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                            // A click forwards at once and finishes this activity. The onAdClosed
                            // that follows sees isFinishing and does nothing, so only one detail
                            // screen opens.
                            Intent i = new Intent(getApplicationContext(), ActivityItemDetail.class);
                            i.putExtra("Id", Id);
                            i.putExtra("Title", Title);
                            i.putExtra("Image", Image);
                            i.putExtra("URL", URL);
                            i.putExtra("Subtitle", Subtitle);
                            i.putExtra("Director", Director);
                            i.putExtra("Description", Description);
                            i.putExtra("Quality", Quality);
                            i.putExtra("Year", Year);
                            i.putExtra("Genre", Genre);
                            startActivity(i);

                            finish();
                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdClosed() {

                            // The normal path: the user closed the ad, so continue to the details,
                            // unless a click has already opened them.
                            if (isFinishing()) return;
                            Intent i = new Intent(getApplicationContext(), ActivityItemDetail.class);
                            i.putExtra("Id", Id);
                            i.putExtra("Title", Title);
                            i.putExtra("Image", Image);
                            i.putExtra("URL", URL);
                            i.putExtra("Subtitle", Subtitle);
                            i.putExtra("Director", Director);
                            i.putExtra("Description", Description);
                            i.putExtra("Quality", Quality);
                            i.putExtra("Year", Year);
                            i.putExtra("Genre", Genre);
                            startActivity(i);

                            finish();
                        }
                    });

        } else {

            // Uses the application context with the placement id AdsIntFB from SplashScreen.
            interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), SplashScreen.AdsIntFB);

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {


                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    if (isFinishing()) return;
                    Intent i = new Intent(getApplicationContext(), ActivityItemDetail.class);
                    i.putExtra("Id", Id);
                    i.putExtra("Title", Title);
                    i.putExtra("Image", Image);
                    i.putExtra("URL", URL);
                    i.putExtra("Subtitle", Subtitle);
                    i.putExtra("Director", Director);
                    i.putExtra("Description", Description);
                    i.putExtra("Quality", Quality);
                    i.putExtra("Year", Year);
                    i.putExtra("Genre", Genre);
                    startActivity(i);

                    finish();
                }

                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {

                    Intent i = new Intent(getApplicationContext(), ActivityItemDetail.class);
                    i.putExtra("Id", Id);
                    i.putExtra("Title", Title);
                    i.putExtra("Image", Image);
                    i.putExtra("URL", URL);
                    i.putExtra("Subtitle", Subtitle);
                    i.putExtra("Director", Director);
                    i.putExtra("Description", Description);
                    i.putExtra("Quality", Quality);
                    i.putExtra("Year", Year);
                    i.putExtra("Genre", Genre);
                    startActivity(i);

                    finish();

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Shows the ad on the same object this listener is attached to, as soon as it
                    // is ready.
                    interstitialAd.show();

                }

                @Override
                public void onAdClicked(Ad ad) {

                    // Forwards and finishes on a click. onInterstitialDismissed then returns early
                    // through its isFinishing check.
                    Intent i = new Intent(getApplicationContext(), ActivityItemDetail.class);
                    i.putExtra("Id", Id);
                    i.putExtra("Title", Title);
                    i.putExtra("Image", Image);
                    i.putExtra("URL", URL);
                    i.putExtra("Subtitle", Subtitle);
                    i.putExtra("Director", Director);
                    i.putExtra("Description", Description);
                    i.putExtra("Quality", Quality);
                    i.putExtra("Year", Year);
                    i.putExtra("Genre", Genre);
                    startActivity(i);

                    finish();
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // The request starts only after setAdListener, so every callback reaches the listener
            // above.
            interstitialAd.loadAd();
        }

    }

    @Override
    protected void onDestroy() {
        // Only the Facebook interstitial is released here. In the AdMob branch this field stays
        // null and the check skips it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
