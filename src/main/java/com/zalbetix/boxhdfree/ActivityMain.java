/*
 * Hosts the app's tabs in one container. onCreate shows the dashboard, the options menu swaps in a
 * new dashboard, genre, new-release or favourites fragment, and a submitted search starts
 * ActivitySearch with the query under the key search. Every tab change builds a new fragment, so
 * each switch loads that tab's data again.
 */
package com.zalbetix.boxhdfree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.zalbetix.Fragment.Dashboard;
import com.zalbetix.Fragment.DashboardGenre;
import com.zalbetix.Fragment.FavouriteFragment;
import com.zalbetix.Fragment.NewReleaseFragment;
import com.zalbetix.Utilitylebot.DataUtility;

/**
 * Main screen: one fragment container that shows the home dashboard first. The options menu
 * switches to the genres, the new releases and the favourites, and its search box opens
 * ActivitySearch.
 */
public class ActivityMain extends AppCompatActivity {

    // The app's own store id, opened by the update picture of the home screen.
    public static String linkUpdate = DataUtility.SOURCE_CODES;

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores the fragment that was
        // shown, so the dashboard is not added a second time.
        if (savedInstanceState == null) {
            showFragment(new Dashboard());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment was shown, and with no back-stack entry, Back leaves the
        // activity instead of returning to the previous tab.
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(ActivityMain.this, ActivitySearch.class);
                intent.putExtra("search", query);
                startActivity(intent);
                // Returning true marks the submit as handled, so the SearchView takes no default
                // action; text changes are left to the SearchView.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                showFragment(new Dashboard());
                return true;
            case R.id.menu_genre:
                showFragment(new DashboardGenre());
                return true;
            case R.id.menu_new:
                showFragment(new NewReleaseFragment());
                return true;
            case R.id.menu_favourite:
                showFragment(new FavouriteFragment());
                return true;
        }
        // Item ids other than the four tabs go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
