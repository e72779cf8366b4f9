/*
 * Runs a title search and shows the hits in a three-column grid. onCreate reads the query from the
 * "search" extra, sets up a blurred backdrop and the grid, starts GetList when a network is
 * available, and adds a banner whose ad network SplashScreen.dAdsStatusban picks. GetList fetches
 * JSON from getListUrl() in the background. On the UI thread it fills mListItem from the "CINEMO"
 * array and calls displayData, which builds the adapter and shows or hides the not-found panel.
 * showProgress swaps the progress bar and the grid around the fetch.
 */
package com.zalbetix.boxhdfree;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.zalbetix.Adapter.AdapterChannel;
import com.zalbetix.Item.ItemDec;
import com.zalbetix.Item.ItemListChannel;
import com.zalbetix.Utilitylebot.DataUtility;
import com.zalbetix.Utilitylebot.DataUtilityJson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySearch extends AppCompatActivity{

    public RecyclerView recyclerView;
    /**
     * Only GetList.onPostExecute fills this list, and the adapter in displayData reads it. It
     * starts empty, so a response that fails to parse leaves the grid with no items.
     */
    ArrayList<ItemListChannel> mListItem;
    AdapterChannel adapter;
    String Query,Name;
    ImageView imgChannel2;
    private AdView adView;
    private com.google.android.gms.ads.AdView mAdView;

    private LinearLayout lyt_not_found;

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Intent i = getIntent();
        // The query is both the screen title and the search term. An intent without the "search"
        // extra yields null here.
        Query = i.getStringExtra("search");

        setTitle(Query);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mListItem = new ArrayList<>();
        lyt_not_found = (LinearLayout) findViewById(R.id.lyt_not_found);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        recyclerView = (RecyclerView) findViewById(R.id.vertical_courses_list);
        imgChannel2 = (ImageView) findViewById(R.id.img_channel2);

        // Loads a bundled drawable into the backdrop view with a blur of radius 13 and sampling 1.
        // Picasso decodes and blurs it off the main thread.
        Picasso.with(ActivitySearch.this).load(R.drawable.bgitem)
                .transform(new BlurTransformation(this, 13, 1))
                .into(imgChannel2);

        recyclerView.setHasFixedSize(true);
        // Gives three equal columns. setHasFixedSize above tells the RecyclerView that item
        // changes do not resize the list view itself.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        ItemDec itemDecoration = new ItemDec(ActivitySearch.this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // Without a network no request is made, so this class never changes the progress bar or
        // the not-found panel.
        if (DataUtilityJson.isNetworkAvailable(ActivitySearch.this)) {
            new GetList().execute(getListUrl());
        }

        //show admob banner
        if (SplashScreen.dAdsStatusban.equals("admob")) {
            LinearLayout banner = (LinearLayout) findViewById(R.id.adView);
            mAdView = new com.google.android.gms.ads.AdView(this);
            mAdView.setAdUnitId(SplashScreen.AdmBan);
            // SMART_BANNER sizes the AdMob banner to the screen width.
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            banner.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);

        } else {

            // Any dAdsStatusban value other than "admob" lands here, using the Facebook placement
            // AdsBanFB at 50dp height. Both branches put the banner into the same R.id.adView
            // container.
            adView = new AdView(getApplicationContext(), SplashScreen.AdsBanFB, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
            adContainer.addView(adView);

            adView.loadAd();

        }

    }

    /**
     * The query, URL-encoded, after DataUtility.ADDRESS_SEARCH. ActivityFeatured and
     * ActivityDetailCategory list their titles from other URLs.
     */
    protected String getListUrl() {
        // Example: a query of "star wars" gives ADDRESS_SEARCH followed by "star%20wars".
        return DataUtility.ADDRESS_SEARCH + Uri.encode(Query);
    }

    /**
     * Builds the adapter over all of mListItem, so items added before a JSON error still appear.
     * The not-found panel shows only when the list ends up empty.
     */
    private void displayData() {
        adapter = new AdapterChannel(ActivitySearch.this,mListItem);
        recyclerView.setAdapter(adapter);

        if (adapter.getItemCount() == 0) {
            lyt_not_found.setVisibility(View.VISIBLE);
        } else {
            lyt_not_found.setVisibility(View.GONE);
        }
    }

    /**
     * doInBackground runs on a worker thread, while onPreExecute and onPostExecute run on the UI
     * thread. That is why the list and the views are touched only in those two methods.
     */
    private class GetList extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected String doInBackground(String... params) {
            return DataUtilityJson.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            showProgress(false);
            // A null or empty body skips parsing and displayData, so only the not-found panel is
            // shown and no adapter is set.
            if (!(result == null || result.length() == 0)) {
                try {

                    JSONObject mainObject = new JSONObject(result);
                    // getJSONArray throws if the key is missing or is not an array, which jumps to
                    // the catch with no items added.
                    JSONArray jsonArray = mainObject.getJSONArray("CINEMO");

                    // Each getInt or getString throws when its key is absent. For example, if the
                    // third object has no "year", the first two items are kept and the rest are
                    // dropped.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJson.getInt("id"));
                        objItem.setChannelName(objJson.getString("channel_title"));
                        objItem.setChannelQuality(objJson.getString("channel_quality"));
                        objItem.setImage(objJson.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJson.getString("channel_url"));
                        objItem.setChannelSubtitle(objJson.getString("channel_subtitle"));
                        objItem.setDescription(objJson.getString("channel_desc"));
                        objItem.setDirector(objJson.getString("channel_director"));
                        objItem.setChannelYear(objJson.getString("year"));
                        objItem.setCategoryName(objJson.getString("category_name"));
                        mListItem.add(objItem);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                displayData();
            } else{
                lyt_not_found.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * showProgress(false) leaves lyt_not_found alone, because onPostExecute or displayData sets it
     * right afterwards.
     */
    private void showProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            lyt_not_found.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and is handled like Back.
     * Other items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
