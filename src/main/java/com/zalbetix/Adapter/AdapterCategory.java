/*
 * Shows each ItemListCategory as a text card and, on a tap, starts ActivityDetailCategory with the
 * category's id and name as string extras. The held list is the only data source: getItemCount
 * reads its size, and onBindViewHolder reads the entry at the bound position.
 */
package com.zalbetix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbetix.Item.ItemListCategory;
import com.zalbetix.boxhdfree.ActivityDetailCategory;
import com.zalbetix.boxhdfree.R;

import java.util.ArrayList;

/**
 * A row of category names. A tap opens the category's titles in ActivityDetailCategory.
 */
public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.ItemRowHolder> {

    private ArrayList<ItemListCategory> dataList;
    private Context mContext;

    public AdapterCategory(Context context, ArrayList<ItemListCategory> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        final ItemListCategory singleItem = dataList.get(position);
        holder.text.setText(singleItem.getCategoryName());

        // The listener is replaced on every bind, so a recycled holder opens the category it now
        // shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentcat = new Intent(mContext, ActivityDetailCategory.class);
                // The id is sent as a string because ActivityDetailCategory reads it with
                // getStringExtra and appends it to the category URL; for example, id 1 is sent as
                // "1".
                intentcat.putExtra("Id", String.valueOf(singleItem.getCategoryId()));
                intentcat.putExtra("name", singleItem.getCategoryName());
                mContext.startActivity(intentcat);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public TextView text;

        private ItemRowHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
