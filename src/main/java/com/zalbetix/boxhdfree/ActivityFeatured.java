package com.zalbetix.boxhdfree;

import android.os.Bundle;

import com.zalbetix.Utilitylebot.DataUtility;

/**
 * Grid of the featured titles, shown as ActivitySearch shows its matches.
 */
public class ActivityFeatured extends ActivitySearch {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.featured);
    }

    @Override
    protected String getListUrl() {
        return DataUtility.FEATUREDDATA;
    }
}
