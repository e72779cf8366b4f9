package com.zalbetix.Adapter;

import android.content.Context;

import com.zalbetix.Item.ItemListChannel;
import com.zalbetix.boxhdfree.R;

import java.util.ArrayList;

/**
 * The same titles as AdapterChannel, each in a larger card.
 */
public class AdapterBig extends AdapterChannel {

    public AdapterBig(Context context, ArrayList<ItemListChannel> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_big;
    }
}
