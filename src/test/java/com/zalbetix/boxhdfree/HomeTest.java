/*
 * Drives ActivityMain under Robolectric against the local backend that Backend starts, checking
 * the home dashboard's rows, taps, buttons, server message and failure paths. setUp calls
 * Backend.start before each test, which lays a fresh copy of the default data, so an
 * app.properties written by one test does not reach the next. The row sizes and strings asserted
 * below come from that default data. Tests that stop the server restart it in their finally
 * blocks, so later tests find it running again on the same port.
 */
package com.zalbetix.boxhdfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The home dashboard, its rows, its buttons and its server message. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private ActivityMain main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private ActivityMain openHome() throws Exception {
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Backend.waitLoaded(main);
        return main;
    }

    private RecyclerView list(int id) {
        return (RecyclerView) main.findViewById(id);
    }

    /**
     * A row whose adapter was never set counts as empty, so a failed load makes the count
     * assertion fail instead of throwing.
     */
    private int size(int id) {
        RecyclerView.Adapter adapter = list(id).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void rowsFillFromTheHomeAnswer() throws Exception {
        openHome();
        assertEquals(1, size(R.id.rv_advertise));
        assertEquals(14, size(R.id.rv_latest));
        assertEquals(4, size(R.id.rv_featured));
        assertEquals(5, size(R.id.rv_random));
        assertEquals(3, size(R.id.rv_weekend));
        assertEquals(8, size(R.id.rv_category));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fronthome).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.msgfront).getVisibility());
    }

    @Test
    public void rowTapsOpenTheirScreens() throws Exception {
        openHome();
        // The taps run one after another, each followed by nextStarted, which takes the next
        // started intent off the queue, so each assertion sees the intent of the tap just made.
        Backend.tapItem(list(R.id.rv_category), 0);
        Intent category = Backend.nextStarted();
        assertEquals(ActivityDetailCategory.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getStringExtra("Id"));
        assertEquals("Action", category.getStringExtra("name"));

        Backend.tapItem(list(R.id.rv_advertise), 0);
        Intent update = Backend.nextStarted();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://example.org/updates/new-release", update.getDataString());

        Backend.tapItem(list(R.id.rv_featured), 0);
        Intent title = Backend.nextStarted();
        assertEquals(ActivityShowAds.class.getName(), title.getComponent().getClassName());
        assertEquals("The Hollow Chapel", title.getStringExtra("Title"));
    }

    @Test
    public void buttonsOpenFeaturedNewReleasesStoreAndMain() throws Exception {
        openHome();
        main.findViewById(R.id.btn_popular).performClick();
        assertEquals(ActivityFeatured.class.getName(), Backend.nextStarted().getComponent().getClassName());

        main.findViewById(R.id.pic_update).performClick();
        assertEquals("market://details?id=com.zalbetix.boxhdfree", Backend.nextStarted().getDataString());

        main.findViewById(R.id.btn_update).performClick();
        // The update button replaces the dashboard, so the test first waits until fronthome is
        // gone and then until the new list holds fourteen titles.
        Backend.waitFor(() -> main.findViewById(R.id.fronthome) == null);
        Backend.waitFor(() -> size(R.id.vertical_courses_list) == 14);

        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_home));
        // openHome builds a fresh ActivityMain and stores it in main, so the tap below goes to the
        // new activity's dashboard.
        openHome();
        main.findViewById(R.id.tombol).performClick();
        assertEquals(ActivityMain.class.getName(), Backend.nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverMessageCoversTheRowsUntilDismissed() throws Exception {
        // The written properties hold a message, a store package and a show count; with a
        // non-empty link the update button appears and opens the store page for that package.
        Backend.write("app.properties", "message=A new version is out\nlink=com.example.newer\ncount_show=3\n");
        openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.msgfront).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fronthome).getVisibility());
        assertEquals("A new version is out", ((TextView) main.findViewById(R.id.psn)).getText().toString());

        main.findViewById(R.id.tomupdate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.newer", Backend.nextStarted().getDataString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fronthome).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.msgfront).getVisibility());

        // An empty link hides the update button, which leaves dismiss as the way back to the rows.
        Backend.write("app.properties", "message=Scheduled maintenance tonight\nlink=\ncount_show=3\n");
        openHome();
        assertEquals(View.VISIBLE, main.findViewById(R.id.msgfront).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tomupdate).getVisibility());
        main.findViewById(R.id.dismiss).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fronthome).getVisibility());
    }

    @Test
    public void serverDownShowsNoDataAndTheNewReleasesNotFound() throws Exception {
        // With the server stopped the home load fails, so the dashboard must show nodata and the
        // nodata toast, and the new-release tab must show its not-found panel.
        Backend.stop();
        try {
            openHome();
            assertEquals(View.VISIBLE, main.findViewById(R.id.nodata).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.fronthome).getVisibility());
            assertEquals(main.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());

            main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_new));
            Backend.waitFor(() -> main.findViewById(R.id.lyt_not_found) != null
                    && main.findViewById(R.id.lyt_not_found).getVisibility() == View.VISIBLE);
        } finally {
            Backend.start();
        }
    }

    @Test
    public void tabsLeftBeforeTheirLoadsEndDoNotCrash() throws Exception {
        // The paused executor holds every background load until runAll, so the genre load and the
        // first home load finish only after their fragments have been replaced; the test passes
        // when those late results do not crash and the current home still ends in nodata.
        PausedExecutorService loads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loads);
        Backend.stop();
        try {
            main = Robolectric.buildActivity(ActivityMain.class).setup().get();
            main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_genre));
            shadowOf(Looper.getMainLooper()).idle();
            main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_home));
            shadowOf(Looper.getMainLooper()).idle();
            loads.runAll();
            Backend.waitLoaded(main);
            assertEquals(View.VISIBLE, main.findViewById(R.id.nodata).getVisibility());
        } finally {
            loads.shutdown();
            Backend.start();
        }
    }

    @Test
    public void offlineShowsTheConnectionToast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes DataUtilityJson.isNetworkAvailable return false, and the
        // test expects the connection toast as a result.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openHome();
        assertEquals(main.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }
}
