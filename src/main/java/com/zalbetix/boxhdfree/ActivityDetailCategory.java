package com.zalbetix.boxhdfree;

import android.os.Bundle;

import com.zalbetix.Utilitylebot.DataUtility;

/**
 * Grid of one category's titles, shown as ActivitySearch shows its matches: the "Id" extra is the
 * category id, "name" the screen title.
 */
public class ActivityDetailCategory extends ActivitySearch {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("name"));
    }

    @Override
    protected String getListUrl() {
        return DataUtility.CATEGORY_ITEM_URL + getIntent().getStringExtra("Id");
    }
}
