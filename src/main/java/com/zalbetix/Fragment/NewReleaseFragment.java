/*
 * Shows a three-column grid of channels fetched from DataUtility.NEW_UPDATE. onCreateView sets up
 * the grid and starts GetLatest only when the network check passes. GetLatest toggles the spinner
 * through showProgress, parses the "CINEMO" array into mListItem, then calls displayData.
 * displayData attaches the adapter and shows the not-found panel when nothing was parsed. Without
 * network nothing is fetched and the layout keeps its default state.
 */
package com.zalbetix.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalbetix.Adapter.AdapterChannel;
import com.zalbetix.Item.ItemDec;
import com.zalbetix.Item.ItemListChannel;
import com.zalbetix.Utilitylebot.DataUtility;
import com.zalbetix.Utilitylebot.DataUtilityJson;
import com.zalbetix.boxhdfree.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewReleaseFragment extends Fragment {

    AdapterChannel adapter;
    ArrayList<ItemListChannel> mListItem;
    public RecyclerView recyclerView;
    private ProgressBar progressBar;
    private LinearLayout lyt_not_found;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_new_release, container,false);
        // A new list per view, filled only by GetLatest.onPostExecute.
        mListItem = new ArrayList<ItemListChannel>();
        lyt_not_found = (LinearLayout) rootView.findViewById(R.id.lyt_not_found);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.vertical_courses_list);
        int columns = 3;
        // The grid's own size does not depend on its content, so a fixed size holds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
        ItemDec itemDecoration = new ItemDec(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        if (DataUtilityJson.isNetworkAvailable(getActivity())) {
            // The URL is passed as params[0] to doInBackground.
            new GetLatest().execute(DataUtility.NEW_UPDATE);
        }

        return rootView;
    }

    private void displayData() {

        adapter = new AdapterChannel(getActivity(),mListItem);
        recyclerView.setAdapter(adapter);

        // The count is 0 when the array was empty or parsing failed on its first entry.
        if(adapter.getItemCount() == 0){
            lyt_not_found.setVisibility(View.VISIBLE);
        }else {
            lyt_not_found.setVisibility(View.GONE);
        }
    }

    /**
     * true hides both the list and the not-found panel. false shows the list but leaves the panel
     * alone, so displayData or the empty-response branch decides it.
     */
    private void showProgress(boolean value) {
        if (value) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            lyt_not_found.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private class GetLatest extends AsyncTask<String, Void, String> {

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
            if (result != null && result.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // Here "CINEMO" is an array of channels, not an object of sections.
                    JSONArray jsonArray = mainJson.getJSONArray("CINEMO");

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
                    // Entries parsed before the error remain, and displayData still runs.
                    e.printStackTrace();
                }
                displayData();
            } else {
                // No adapter is set. The panel shows over the visible but empty list.
                lyt_not_found.setVisibility(View.VISIBLE);
            }
        }

    }

}
