/*
 * Lists the saved titles in a three-column grid. onCreateView builds the grid and its spacing
 * once, and onResume reads DatabaseMov again and sets a fresh AdapterChannel each time. The
 * not-found panel is shown exactly when that read returns no rows, so it follows removals made on
 * the detail screen.
 */
package com.zalbetix.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalbetix.Adapter.AdapterChannel;
import com.zalbetix.Item.ItemDec;
import com.zalbetix.Item.ItemListChannel;
import com.zalbetix.Utilitylebot.DatabaseMov;
import com.zalbetix.boxhdfree.R;

import java.util.ArrayList;

/**
 * Grid of the titles saved in DatabaseMov, read again each time the fragment resumes, so a title
 * saved or removed on the detail screen shows on return.
 */
public class FavouriteFragment extends Fragment {

    public RecyclerView recyclerView;
    private LinearLayout lyt_not_found;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_new_release, container, false);
        lyt_not_found = (LinearLayout) rootView.findViewById(R.id.lyt_not_found);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new ItemDec(getActivity(), R.dimen.item_offset));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new DatabaseMov is opened on each resume, and the adapter is replaced rather than
        // updated, so no list is shared between reads.
        ArrayList<ItemListChannel> mListItem = new DatabaseMov(getActivity()).getFavourite();
        recyclerView.setAdapter(new AdapterChannel(getActivity(), mListItem));
        // The check runs after the adapter is set, so an empty grid still gets an empty adapter.
        if (mListItem.isEmpty()) {
            lyt_not_found.setVisibility(View.VISIBLE);
        } else {
            lyt_not_found.setVisibility(View.GONE);
        }
    }
}
