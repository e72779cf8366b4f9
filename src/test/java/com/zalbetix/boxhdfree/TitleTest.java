/*
 * Follows one title, Midnight Courier with id 14, through the app. KEYS and COURIER are parallel
 * arrays: index i gives an extra's name and the value expected under it. openThroughTheAdStep taps
 * the first new release and checks that the intent to ActivityShowAds carries every field. It then
 * waits for that screen to finish and checks the same fields on the intent it starts for
 * ActivityItemDetail. The last two tests build the detail screen directly and check its labels,
 * the play intent and the favourite button against DatabaseMov.
 */
package com.zalbetix.boxhdfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbetix.Item.ItemListChannel;
import com.zalbetix.Utilitylebot.DatabaseMov;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A title opened through the ad step, its detail page and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest {

    private static final String[] KEYS = {"Id", "Title", "Image", "URL", "Subtitle", "Director", "Description", "Quality", "Year", "Genre"};
    /**
     * Null marks Image, whose full value holds the server's run-time port, so it is checked by
     * suffix instead.
     */
    private static final String[] COURIER = {"14", "Midnight Courier", null, "https://video.example.org/watch/midnight-courier.mp4",
            "English", "Kestrel Wade", "A night-shift driver picks up a parcel that ticks.", "SD", "2018", "Thriller"};

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private static void assertCourier(Intent intent) {
        for (int i = 0; i < KEYS.length; i++) {
            if (COURIER[i] != null) {
                assertEquals(KEYS[i], COURIER[i], intent.getStringExtra(KEYS[i]));
            }
        }
        // Only the path is fixed, because host and port come from the Backend run.
        assertTrue(intent.getStringExtra("Image").endsWith("/app/images/poster.png"));
    }

    private static Intent courier() {
        Intent intent = new Intent();
        for (int i = 0; i < KEYS.length; i++) {
            // source.server ends in "/app/", so Image becomes that base plus "images/poster.png",
            // which passes the suffix check in assertCourier.
            intent.putExtra(KEYS[i], COURIER[i] == null ? System.getProperty("source.server") + "images/poster.png" : COURIER[i]);
        }
        return intent;
    }

    private void openThroughTheAdStep(String network) throws Exception {
        // The field is static, so each test sets it; null covers settings that name no network.
        SplashScreen.dAdsStatusdet = network;
        ActivityMain main = Backend.mainOnTab(R.id.menu_new);
        // Position 0 of the new releases is expected to be the courier title, so its fields must
        // match COURIER.
        Backend.tapItem((RecyclerView) main.findViewById(R.id.vertical_courses_list), 0);
        Intent toAds = Backend.nextStarted();
        assertEquals(ActivityShowAds.class.getName(), toAds.getComponent().getClassName());
        assertCourier(toAds);

        final ActivityShowAds ads = Robolectric.buildActivity(ActivityShowAds.class, toAds).setup().get();
        // The interstitial load fails every time, and the ad screen is expected to finish on that;
        // waitFor polls until it does.
        Backend.waitFor(ads::isFinishing);
        Intent toDetail = Backend.nextStarted();
        assertEquals(ActivityItemDetail.class.getName(), toDetail.getComponent().getClassName());
        assertCourier(toDetail);
    }

    @Test
    public void titleOpensThroughAdmobStep() throws Exception {
        openThroughTheAdStep("admob");
    }

    @Test
    public void titleOpensThroughFacebookStep() throws Exception {
        openThroughTheAdStep("facebook");
    }

    @Test
    public void titleOpensWhenTheAdSettingsAreUnset() throws Exception {
        openThroughTheAdStep(null);
    }

    @Test
    public void detailShowsTheTitleAndPlaysItsUrl() throws Exception {
        ActivityItemDetail detail = Robolectric.buildActivity(ActivityItemDetail.class, courier()).setup().get();
        assertEquals("Midnight Courier", ((TextView) detail.findViewById(R.id.text)).getText().toString());
        assertEquals("Kestrel Wade", ((TextView) detail.findViewById(R.id.director)).getText().toString());
        assertEquals("Thriller", ((TextView) detail.findViewById(R.id.genre)).getText().toString());
        detail.findViewById(R.id.btn_play).performClick();
        Intent play = Backend.nextStarted();
        // Play must start an ACTION_VIEW intent whose data is the URL field, COURIER[3].
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(COURIER[3], play.getDataString());
    }

    @Test
    public void favouriteButtonSavesAndRemovesAndTheTabListsIt() throws Exception {
        // A second helper on the same application database, used only to read what the button
        // wrote.
        DatabaseMov database = new DatabaseMov(RuntimeEnvironment.getApplication());
        ActivityMain main = Backend.mainOnTab(R.id.menu_favourite);
        // Robolectric gives each test a fresh application, so the favourites start empty and the
        // tab shows not-found.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_not_found).getVisibility());

        ActivityItemDetail detail = Robolectric.buildActivity(ActivityItemDetail.class, courier()).setup().get();
        Button favourite = (Button) detail.findViewById(R.id.btn_favourite);
        assertEquals(detail.getString(R.string.favourite_add), favourite.getText().toString());
        favourite.performClick();
        // The id is looked up as the string "14" and returns whether a saved row exists.
        assertTrue(database.getFavouriteById("14"));
        ArrayList<ItemListChannel> saved = database.getFavourite();
        assertEquals(1, saved.size());
        ItemListChannel item = saved.get(0);
        // The saved id comes back as the int 14, parsed from the "14" extra.
        assertEquals(14, item.getId());
        assertEquals("Midnight Courier", item.getChannelName());
        assertEquals(COURIER[3], item.getChannelUrl());
        assertEquals("English", item.getChannelSubtitle());
        assertEquals("Kestrel Wade", item.getDirector());
        assertEquals(COURIER[6], item.getDescription());
        assertEquals("SD", item.getChannelQuality());
        assertEquals("2018", item.getChannelYear());
        assertEquals("Thriller", item.getCategoryName());

        // Opening the tab again reads the database anew, so the saved title now appears as the
        // only row.
        main = Backend.mainOnTab(R.id.menu_favourite);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.vertical_courses_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.lyt_not_found).getVisibility());

        // A new detail screen reads the saved state, so the button offers removal; one click
        // deletes the row and switches the label back to add.
        detail = Robolectric.buildActivity(ActivityItemDetail.class, courier()).setup().get();
        favourite = (Button) detail.findViewById(R.id.btn_favourite);
        assertEquals(detail.getString(R.string.favourite_remove), favourite.getText().toString());
        favourite.performClick();
        assertFalse(database.getFavouriteById("14"));
        assertEquals(detail.getString(R.string.favourite_add), favourite.getText().toString());
    }
}
