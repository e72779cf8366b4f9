/*
 * Builds a home screen of horizontal rows (latest, featured, random, weekend, ads, categories)
 * from one JSON document fetched in the background, plus an optional message panel that can cover
 * them. onCreateView binds the views, creates empty lists, sets up the rows and buttons, and
 * starts Home with DataUtility.HOME_URL when the network check passes. Home hides the content and
 * shows the spinner, fetches off the main thread, then fills the lists on the main thread and
 * calls setResult. setResult attaches adapters to non-empty rows and chooses between the message
 * panel and the content. Message, Link and count_show are public static, so parsed values are
 * readable elsewhere and persist beyond this fragment.
 */
package com.zalbetix.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbetix.Adapter.AdapterAds;
import com.zalbetix.Adapter.AdapterBig;
import com.zalbetix.Adapter.AdapterCategory;
import com.zalbetix.Adapter.AdapterChannel;
import com.zalbetix.Item.ItemDec;
import com.zalbetix.Item.ItemListCategory;
import com.zalbetix.Item.ItemListChannel;
import com.zalbetix.Utilitylebot.DataUtility;
import com.zalbetix.Utilitylebot.DataUtilityJson;
import com.zalbetix.boxhdfree.ActivityFeatured;
import com.zalbetix.boxhdfree.ActivityMain;
import com.zalbetix.boxhdfree.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dashboard extends Fragment {

    private static String LOG_TAG = "EXAMPLE";
    /**
     * Set from the "app" array of the last successful load. When it is empty, setResult shows the
     * content instead of the message panel, so a first or failed load shows no panel.
     */
    public static String Message = "";
    /**
     * Package id appended to the store web URL by btnUpdate. When a message is shown and this is
     * empty, setResult hides btnUpdate.
     */
    public static String Link = "";
    /**
     * Raw "count_show" text from the last "app" entry. count_show holds the same value parsed as
     * an int.
     */
    public static String count_showawal;
    public static int count_show;
    /**
     * One horizontal row per section of the home JSON. Each row gets its own adapter in setResult.
     */
    RecyclerView mLatestView,mFeaturedView,mRandomView,mweekendView,mCategoryView;
    RecyclerView mAdvertiseView;
    /**
     * The four section wrappers are hidden by setResult when their list is empty, so the whole
     * section disappears. noData appears only for an empty response. msgFront is the message panel
     * that replaces mScrollView.
     */
    RelativeLayout noData,rnewrelease,rpopular,rrandom,rweekend,lupdate,msgFront;
    /**
     * Taken from the host activity in onCreateView. Used to swap NewReleaseFragment into
     * R.id.container.
     */
    private FragmentManager fragmentManager;
    ArrayList<ItemListCategory> mListItem;
    AdapterCategory mCatadapter;
    /**
     * Created fresh in each onCreateView and filled only by Home.onPostExecute. The adapters wrap
     * these same list instances.
     */
    ArrayList<ItemListChannel> mFeaturedList,mLatestList,mRandomList,mweekendList,mAdsList;
    ImageView imgUpdate;
    TextView txtpesan,txtLink;
    Button btnDismiss,btnUpdate,btnnewUpdate,btnPopular,tombol;
    NestedScrollView mScrollView;
    private ProgressBar progressBar;
    AdapterChannel mLatestAdapter,mweekendAdapter;
    AdapterBig mFeaturedAdapter,mRandomAdapter;
    AdapterAds mAdsAdapter;
    /**
     * Kept so onDestroyView can cancel the load. It stays null when there was no network at
     * creation.
     */
    private AsyncTask<String, Void, String> homeTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_dashboard, container,false);
        mScrollView = (NestedScrollView) rootView.findViewById(R.id.fronthome);
        msgFront = (RelativeLayout) rootView.findViewById(R.id.msgfront);
        mLatestView = (RecyclerView) rootView.findViewById(R.id.rv_latest);
        mAdvertiseView = (RecyclerView) rootView.findViewById(R.id.rv_advertise);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        lupdate = (RelativeLayout) rootView.findViewById(R.id.l_update);
        noData = (RelativeLayout) rootView.findViewById(R.id.nodata);
        rnewrelease = (RelativeLayout) rootView.findViewById(R.id.newrelease);
        rpopular = (RelativeLayout) rootView.findViewById(R.id.popular);
        rrandom = (RelativeLayout) rootView.findViewById(R.id.random);
        rweekend = (RelativeLayout) rootView.findViewById(R.id.weekend);

        tombol = (Button) rootView.findViewById(R.id.tombol);
        mCategoryView = (RecyclerView) rootView.findViewById(R.id.rv_category);
        mFeaturedView = (RecyclerView) rootView.findViewById(R.id.rv_featured);
        mRandomView = (RecyclerView) rootView.findViewById(R.id.rv_random);
        mweekendView = (RecyclerView) rootView.findViewById(R.id.rv_weekend);

        imgUpdate = (ImageView) rootView.findViewById(R.id.pic_update);
        txtpesan = (TextView) rootView.findViewById(R.id.psn);
        txtLink = (TextView) rootView.findViewById(R.id.link);
        btnDismiss = (Button) rootView.findViewById(R.id.dismiss);
        btnUpdate = (Button) rootView.findViewById(R.id.tomupdate);
        btnnewUpdate = (Button) rootView.findViewById(R.id.btn_update);
        btnPopular = (Button) rootView.findViewById(R.id.btn_popular);

        mListItem = new ArrayList<ItemListCategory>();
        mAdsList = new ArrayList<>();
        mLatestList = new ArrayList<>();
        mFeaturedList = new ArrayList<>();
        mRandomList = new ArrayList<>();
        mweekendList = new ArrayList<>();

        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        fragmentManager = getActivity().getSupportFragmentManager();
        // execute() runs onPreExecute synchronously on this thread, so mScrollView and progressBar
        // must already be bound, as they are above. onPostExecute is posted later, after the
        // layout managers below are set.
        if (DataUtilityJson.isNetworkAvailable(getActivity())) {
            homeTask = new Home().execute(DataUtility.HOME_URL);
        } else {
            // No task is started and homeTask stays null. The sections keep their layout defaults
            // and nothing retries the load.
            showToast(getString(R.string.conne_msg1));
        }
        // The row's item count changes after the load, hence no fixed size. Nested scrolling is
        // off so the outer NestedScrollView alone handles vertical scrolling.
        mLatestView.setHasFixedSize(false);
        mLatestView.setNestedScrollingEnabled(false);
        mLatestView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // One ItemDec instance, using the R.dimen.item_offset spacing, is shared by all six rows.
        ItemDec itemDecorationfeed = new ItemDec(getActivity(), R.dimen.item_offset);
        mLatestView.addItemDecoration(itemDecorationfeed);

        mCategoryView.setHasFixedSize(false);
        mCategoryView.setNestedScrollingEnabled(false);
        mCategoryView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCategoryView.addItemDecoration(itemDecorationfeed);

        mFeaturedView.setHasFixedSize(false);
        mFeaturedView.setNestedScrollingEnabled(false);
        mFeaturedView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mFeaturedView.addItemDecoration(itemDecorationfeed);

        mRandomView.setHasFixedSize(false);
        mRandomView.setNestedScrollingEnabled(false);
        mRandomView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRandomView.addItemDecoration(itemDecorationfeed);

        mAdvertiseView.setHasFixedSize(false);
        mAdvertiseView.setNestedScrollingEnabled(false);
        mAdvertiseView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdvertiseView.addItemDecoration(itemDecorationfeed);

        mweekendView.setHasFixedSize(false);
        mweekendView.setNestedScrollingEnabled(false);
        mweekendView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mweekendView.addItemDecoration(itemDecorationfeed);

        imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market: URI opens a store app. If no activity handles it,
                    // ActivityNotFoundException triggers the web URL fallback. Both use
                    // ActivityMain.linkUpdate, not Link.
                    startActivity(new Intent(Intent.ACTION_VIEW,   Uri.parse("market://details?id=" + ActivityMain.linkUpdate)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ActivityMain.linkUpdate)));
                }
            }
        });

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the views change; Message is left as it is, so the next setResult shows the
                // panel again.
                mScrollView.setVisibility(View.VISIBLE);
                msgFront.setVisibility(View.GONE);
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Unlike imgUpdate, this opens only the http store page with the package id from Link,
            // with no market: attempt first.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + Link)));
                msgFront.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
            }
        });

        btnnewUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The replace is committed without addToBackStack, so Back does not restore this
                // dashboard through the fragment stack.
                fragmentManager.beginTransaction().replace(R.id.container, new NewReleaseFragment()).commit();
            }
        });

        btnPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ActivityFeatured with a plain intent and no extras.
                startActivity(new Intent(getContext(), ActivityFeatured.class));
            }
        });

        tombol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches ActivityMain with a plain intent and no extras.
                startActivity(new Intent(getContext(), ActivityMain.class));
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running belongs to this view; its result must not reach a detached
        // fragment or the lists of a later view.
        if (homeTask != null) {
            // cancel(false) does not interrupt the download. It makes AsyncTask deliver
            // onCancelled instead of onPostExecute, so parsing and every view update are skipped.
            homeTask.cancel(false);
        }
    }

    /***
     * set the section adapters and show the server message, if any
     */
    private void setResult() {
        // The same pattern repeats for four sections: an adapter is built over the list instance
        // and the wrapper shown. For example, an empty "latest_channels" array leaves mLatestList
        // empty and hides rnewrelease.
        if (!mLatestList.isEmpty()) {
            mLatestAdapter = new AdapterChannel(getActivity(), mLatestList);
            mLatestView.setAdapter(mLatestAdapter);
            rnewrelease.setVisibility(View.VISIBLE);
        }else {
            rnewrelease.setVisibility(View.GONE);
        }

        if (!mFeaturedList.isEmpty()) {
            mFeaturedAdapter = new AdapterBig(getActivity(), mFeaturedList);
            mFeaturedView.setAdapter(mFeaturedAdapter);
            rpopular.setVisibility(View.VISIBLE);
        }else {
            rpopular.setVisibility(View.GONE);
        }

        if (!mRandomList.isEmpty()) {
            mRandomAdapter = new AdapterBig(getActivity(), mRandomList);
            mRandomView.setAdapter(mRandomAdapter);
            rrandom.setVisibility(View.VISIBLE);
        }else {
            rrandom.setVisibility(View.GONE);
        }

        if (!mweekendList.isEmpty()) {
            mweekendAdapter = new AdapterChannel(getActivity(), mweekendList);
            mweekendView.setAdapter(mweekendAdapter);
            rweekend.setVisibility(View.VISIBLE);
        }else {
            rweekend.setVisibility(View.GONE);
        }

        // The ads row has no wrapper. With no "update_list" entries no adapter is set and the row
        // stays as laid out.
        if (!mAdsList.isEmpty()) {
            mAdsAdapter = new AdapterAds(getActivity(), mAdsList);
            mAdvertiseView.setAdapter(mAdsAdapter);
        }

        // The category adapter is set even when mListItem is empty.
        mCatadapter = new AdapterCategory(getActivity(), mListItem);
        mCategoryView.setAdapter(mCatadapter);

        // A non-empty Message hides mScrollView, reversing the VISIBLE set in onPostExecute. For
        // example, message "x" with link "" shows the panel with "x" and hides btnUpdate.
        if (Message.isEmpty()) {
            msgFront.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        } else {
            msgFront.setVisibility(View.VISIBLE);
            txtpesan.setText(Message);
            mScrollView.setVisibility(View.GONE);
            if (!Link.isEmpty()) {
                btnUpdate.setVisibility(View.VISIBLE);
            } else {
                btnUpdate.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Uses getActivity() as context. Called from onCreateView and onPostExecute, both on the main
     * thread.
     */
    public void showToast(String msg){
        Toast.makeText(getActivity(),msg, Toast.LENGTH_LONG).show();
    }

    /**
     * One-shot load: params[0] is the URL, and the result string is parsed into the fragment's
     * lists.
     */
    private class Home extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the content while loading. onPostExecute makes it visible again in every
            // outcome.
            mScrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread and returns whatever getJSONString yields. onPostExecute
            // treats null and empty alike.
            return DataUtilityJson.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The spinner is hidden first, whatever the response.
            progressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            // A null or zero-length result takes the else branch. Anything else, even malformed
            // JSON, reaches the parser and then setResult.
            if (result != null && result.length() != 0) {
                mScrollView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // All sections sit under the "CINEMO" object and are read in order:
                    // update_list, latest, featured, random, weekend, category, app. A missing key
                    // throws JSONException and skips everything after it. For example, without
                    // "random_channels" the ads, latest and featured lists are filled, the later
                    // ones stay empty, and Message keeps its previous value.
                    JSONObject jsonLists = mainJson.getJSONObject("CINEMO");

                    // update_list entries carry only an image and a link. They feed the ads row.
                    JSONArray jsonUp = jsonLists.getJSONArray("update_list");
                    for (int i = 0; i < jsonUp.length(); i++) {
                        JSONObject objJsonUpdate = jsonUp.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setImage(objJsonUpdate.getString("update_gambar"));
                        objItem.setChannelUrl(objJsonUpdate.getString("update_link"));
                        mAdsList.add(objItem);
                    }

                    // Each channel object must have all ten keys read below. A missing key ends
                    // parsing with the entries added so far kept.
                    JSONArray jsonLatest = jsonLists.getJSONArray("latest_channels");
                    for (int i = 0; i < jsonLatest.length(); i++) {
                        JSONObject objJson = jsonLatest.getJSONObject(i);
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
                        mLatestList.add(objItem);
                    }

                    JSONArray jsonFeatured = jsonLists.getJSONArray("featured_channels");
                    for (int i = 0; i < jsonFeatured.length(); i++) {
                        JSONObject objJsonFeature = jsonFeatured.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonFeature.getInt("id"));
                        objItem.setChannelName(objJsonFeature.getString("channel_title"));
                        objItem.setChannelQuality(objJsonFeature.getString("channel_quality"));
                        objItem.setImage(objJsonFeature.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonFeature.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonFeature.getString("channel_subtitle"));
                        objItem.setDescription(objJsonFeature.getString("channel_desc"));
                        objItem.setDirector(objJsonFeature.getString("channel_director"));
                        objItem.setChannelYear(objJsonFeature.getString("year"));
                        objItem.setCategoryName(objJsonFeature.getString("category_name"));
                        mFeaturedList.add(objItem);
                    }

                    JSONArray jsonRandom = jsonLists.getJSONArray("random_channels");
                    for (int i = 0; i < jsonRandom.length(); i++) {
                        JSONObject objJsonRandom = jsonRandom.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonRandom.getInt("id"));
                        objItem.setChannelName(objJsonRandom.getString("channel_title"));
                        objItem.setChannelQuality(objJsonRandom.getString("channel_quality"));
                        objItem.setImage(objJsonRandom.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonRandom.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonRandom.getString("channel_subtitle"));
                        objItem.setDescription(objJsonRandom.getString("channel_desc"));
                        objItem.setDirector(objJsonRandom.getString("channel_director"));
                        objItem.setChannelYear(objJsonRandom.getString("year"));
                        objItem.setCategoryName(objJsonRandom.getString("category_name"));
                        mRandomList.add(objItem);
                    }

                    JSONArray jsonweekend = jsonLists.getJSONArray("weekend_channels");
                    for (int i = 0; i < jsonweekend.length(); i++) {
                        JSONObject objJsonweekend = jsonweekend.getJSONObject(i);
                        ItemListChannel objItem = new ItemListChannel();
                        objItem.setId(objJsonweekend.getInt("id"));
                        objItem.setChannelName(objJsonweekend.getString("channel_title"));
                        objItem.setChannelQuality(objJsonweekend.getString("channel_quality"));
                        objItem.setImage(objJsonweekend.getString("channel_thumbnail"));
                        objItem.setChannelUrl(objJsonweekend.getString("channel_url"));
                        objItem.setChannelSubtitle(objJsonweekend.getString("channel_subtitle"));
                        objItem.setDescription(objJsonweekend.getString("channel_desc"));
                        objItem.setDirector(objJsonweekend.getString("channel_director"));
                        objItem.setChannelYear(objJsonweekend.getString("year"));
                        objItem.setCategoryName(objJsonweekend.getString("category_name"));
                        mweekendList.add(objItem);
                    }

                    JSONArray jsonCategory = jsonLists.getJSONArray("category_list");
                    for (int i = 0; i < jsonCategory.length(); i++) {
                        JSONObject objJsonCategory = jsonCategory.getJSONObject(i);
                        ItemListCategory objItem = new ItemListCategory();
                        objItem.setCategoryId(objJsonCategory.getInt("cid"));
                        objItem.setCategoryName(objJsonCategory.getString("category_name"));
                        mListItem.add(objItem);
                    }

                    // Each entry overwrites the statics, so the last one wins. For example, two
                    // entries leave the values of index 1. An empty array keeps the values from an
                    // earlier load.
                    JSONArray jsonApdetail = jsonLists.getJSONArray("app");
                    for (int i = 0; i < jsonApdetail.length(); i++) {
                        JSONObject objJsonApdetail = jsonApdetail.getJSONObject(i);
                        Message = objJsonApdetail.getString("message");
                        Link = objJsonApdetail.getString("link");
                        count_showawal = objJsonApdetail.getString("count_show");
                        // count_show arrives as a string and is converted here.
                        count_show = Integer.parseInt(count_showawal);
                    }
                } catch (JSONException e) {
                    // The error is only printed. setResult still runs with whatever the lists hold
                    // at that point.
                    e.printStackTrace();
                }
                setResult();
            } else {
                // The message panel is left untouched because setResult is not called on this
                // path.
                showToast(getString(R.string.nodata));
                mScrollView.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
        }

    }

}
