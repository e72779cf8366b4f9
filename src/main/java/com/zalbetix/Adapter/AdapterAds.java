/*
 * Binds a list of ItemListChannel entries to image-only cards. onCreateViewHolder inflates
 * item_ads, and onBindViewHolder loads the entry's image with Picasso and sets a tap that hands
 * the entry's channel URL to whatever app handles ACTION_VIEW. The list and context are kept as
 * passed in, and getItemCount reads the list's size on each call.
 */
package com.zalbetix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalbetix.Item.ItemListChannel;
import com.zalbetix.boxhdfree.R;

import java.util.ArrayList;

/**
 * The row of update pictures. A tap opens the update's link.
 */
public class AdapterAds extends RecyclerView.Adapter<AdapterAds.ItemRowHolder> {

    private ArrayList<ItemListChannel> dataList;
    private Context mContext;

    public AdapterAds(Context context, ArrayList<ItemListChannel> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        // The final local lets the click listener keep this position's entry; the listener is set
        // again on each bind because holders are reused for other positions.
        final ItemListChannel singleItem = dataList.get(position);
        Picasso.with(mContext).load(singleItem.getImage()).placeholder(R.drawable.bgitem).into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(singleItem.getChannelUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        private ItemRowHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
