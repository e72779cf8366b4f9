/*
 * Drives the app end to end under Robolectric against the Backend server, and prints what it sees
 * instead of asserting. It finds the launcher activity through the package manager, waits for the
 * splash button, taps it, and waits for the splash to finish. It then builds ActivityMain from the
 * intent the splash started. For each of four menu tabs it switches the tab, waits for the
 * progress bar to go, and walks the container's views, printing each visible list with its size
 * and titles, or the not-found text.
 */
package com.zalbetix.boxhdfree;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Starts the replacement backend and the app as the phone does, from the manifest's launcher
 * activity, taps the splash button and prints what each tab of ActivityMain shows. Not part of
 * the test run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // This must run before any activity is built, since it sets the source.server property
        // that the app's URLs start from.
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest rather than a literal, and asSubclass throws
        // ClassCastException unless the launcher is a SplashScreen, so reading tombol below is
        // typed.
        final SplashScreen splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(SplashScreen.class), launcher).setup().get();
        Backend.waitFor(() -> splash.tombol.getVisibility() == View.VISIBLE);
        System.out.println("SplashScreen: settings loaded (interstitial " + SplashScreen.dAdsInt + "), button shown; tapping it");
        splash.tombol.performClick();
        // The wait ends once the splash calls finish after the tap; waitFor fails if that takes
        // more than 15 seconds.
        Backend.waitFor(splash::isFinishing);

        // The intent the splash started is taken off the shadow application's queue and reused, so
        // ActivityMain gets the same extras.
        Intent next = Backend.nextStarted();
        final ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
        // All four tabs reuse one activity and one container, so each pass prints only what is
        // visible after that switch.
        int[] tabs = {R.id.menu_home, R.id.menu_genre, R.id.menu_new, R.id.menu_favourite};
        for (int tab : tabs) {
            main.onOptionsItemSelected(new RoboMenuItem(tab));
            Backend.waitLoaded(main);
            System.out.println(next.getComponent().getShortClassName() + ", tab " + main.getResources().getResourceEntryName(tab) + ":");
            print(main.findViewById(R.id.container));
        }
    }

    /** Prints each list that shows, with its size and the titles of its items. */
    private static void print(View view) {
        // A hidden view is skipped together with all its children, so lists of other tabs are left
        // out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A RecyclerView with no adapter yet is handled as a plain ViewGroup.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // A fresh holder is created and bound for each position instead of reading
                // laid-out children, so every item prints even though the list was never measured.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                TextView text = (TextView) holder.itemView.findViewById(R.id.text);
                // An item layout without an R.id.text view prints as "picture"; entries are joined
                // by " | ", e.g. three items give "A | B | picture".
                titles.append(i == 0 ? "" : " | ").append(text == null ? "picture" : text.getText());
            }
            System.out.println("  " + list.getResources().getResourceEntryName(list.getId()) + " (" + adapter.getItemCount() + "): " + titles);
        } else if (view instanceof ViewGroup) {
            // The not-found message is printed from its string resource, and the layout's children
            // are still walked.
            if (view.getId() == R.id.lyt_not_found) {
                System.out.println("  " + view.getResources().getString(R.string.not_found));
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
