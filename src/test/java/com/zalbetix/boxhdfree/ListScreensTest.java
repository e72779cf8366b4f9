/*
 * Exercises the list screens against a fresh copy of stubs/data served by Backend. Each test opens
 * a screen through Robolectric and waits until its progress bar is gone. It then counts adapter
 * items per RecyclerView or checks that lyt_not_found is shown. Screens reached by a click or a
 * search are opened by taking the started intent from the shadow application and building that
 * activity with it. The expected counts follow from the copied data files.
 */
package com.zalbetix.boxhdfree;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** The genre rows, new releases, search, featured and a category's grid. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // These tests skip the splash, so its static banner choice is set by hand;
        // unknownWordShowsNotFound overrides it with "facebook".
        SplashScreen.dAdsStatusban = "admob";
    }

    /**
     * A list whose adapter was never set counts as 0 instead of throwing.
     */
    private static int size(Activity activity, int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * waitLoaded returns once the progress bar is GONE, which happens on success and on failure
     * alike, so callers check counts or lyt_not_found afterwards.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.waitLoaded(activity);
        return activity;
    }

    @Test
    public void genreRowsAndTheirButtonOpenTheCategory() throws Exception {
        ActivityMain main = Backend.mainOnTab(R.id.menu_genre);
        assertEquals(2, size(main, R.id.rv_action));
        assertEquals(2, size(main, R.id.rv_Scifi));
        assertEquals(2, size(main, R.id.rv_Horror));
        assertEquals(1, size(main, R.id.rv_animation));
        // With the default data the adventure row is expected to be hidden and the Comedy row
        // shown.
        assertEquals(View.GONE, main.findViewById(R.id.adventure).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.Comedy).getVisibility());

        // The row's button passes the category id and display name as "Id" and "name", which
        // ActivityDetailCategory appends to its URL and uses as its title.
        main.findViewById(R.id.btn_Comedy).performClick();
        Intent intent = Backend.nextStarted();
        assertEquals("2", intent.getStringExtra("Id"));
        assertEquals("Watch Comedy", intent.getStringExtra("name"));

        ActivityDetailCategory category = open(ActivityDetailCategory.class, intent);
        assertEquals("Watch Comedy", category.getTitle().toString());
        assertEquals(2, size(category, R.id.vertical_courses_list));
    }

    @Test
    public void categoryWithoutTitlesShowsNotFound() throws Exception {
        // Id 42 is expected to match no category, so the grid is empty and not-found shows.
        Intent intent = new Intent().putExtra("Id", "42").putExtra("name", "Nothing here");
        ActivityDetailCategory category = open(ActivityDetailCategory.class, intent);
        assertEquals(View.VISIBLE, category.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void serverErrorShowsNotFound() throws Exception {
        // Removing titles.tsv from the copy is expected to make the featured request fail; the
        // screen must then show not-found. The next start lays the file again.
        Files.delete(Backend.data.resolve("titles.tsv"));
        ActivityFeatured featured = open(ActivityFeatured.class, new Intent());
        assertEquals(View.VISIBLE, featured.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void newReleasesListEveryTitle() throws Exception {
        ActivityMain main = Backend.mainOnTab(R.id.menu_new);
        // New releases are expected to list every title in the data, 14 of them.
        assertEquals(14, size(main, R.id.vertical_courses_list));
        assertEquals(View.GONE, main.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void featuredListsTheFeaturedTitles() throws Exception {
        assertEquals(4, size(open(ActivityFeatured.class, new Intent()), R.id.vertical_courses_list));
    }

    @Test
    public void twoWordSearchFromMainFindsItsTitle() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.menu_search).getActionView()).setQuery("iron harbor", true);
        Intent intent = Backend.nextStarted();
        assertEquals("iron harbor", intent.getStringExtra("search"));

        ActivitySearch search = open(ActivitySearch.class, intent);
        assertEquals(1, size(search, R.id.vertical_courses_list));
        assertEquals(View.GONE, search.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void unknownWordShowsNotFound() throws Exception {
        // The same flow with the other banner setting, so both banner branches get covered.
        SplashScreen.dAdsStatusban = "facebook";
        ActivitySearch search = open(ActivitySearch.class, new Intent().putExtra("search", "zzyzx"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.lyt_not_found).getVisibility());
    }
}
