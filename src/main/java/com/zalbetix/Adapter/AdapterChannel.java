/*
 * Binds ItemListChannel entries to cards showing a poster, a name and a quality, and on a tap
 * starts ActivityShowAds with the entry's fields as string extras. onCreateViewHolder asks
 * getItemLayout for the layout, so a subclass changes only the card while the binding and the
 * click stay here. Every layout used must hold the image, text and quality views that the holder
 * looks up. The keys put here are the ones ActivityItemDetail later reads, so a renamed key must
 * change in both places.
 */
package com.zalbetix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalbetix.Item.ItemListChannel;
import com.zalbetix.boxhdfree.ActivityShowAds;
import com.zalbetix.boxhdfree.R;

import java.util.ArrayList;

/**
 * A row or grid of titles: poster, title and quality. A tap opens the title through
 * ActivityShowAds with its ten string extras.
 */
public class AdapterChannel extends RecyclerView.Adapter<AdapterChannel.ItemRowHolder> {

    private ArrayList<ItemListChannel> dataList;
    private Context mContext;

    public AdapterChannel(Context context, ArrayList<ItemListChannel> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    /**
     * The item layout; AdapterBig shows the same fields in a larger card.
     */
    protected int getItemLayout() {
        return R.layout.item_channel;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        final ItemListChannel singleItem = dataList.get(position);
        holder.text.setText(singleItem.getChannelName());
        holder.quality.setText(singleItem.getChannelQuality());
        // Picasso shows bgitem until the poster loads, and it cancels any earlier load into the
        // same view when the holder is reused.
        Picasso.with(mContext).load(singleItem.getImage()).placeholder(R.drawable.bgitem).into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, ActivityShowAds.class);
                // The numeric id is turned into a string so that every extra can be read with
                // getStringExtra; the category name is sent under the key Genre.
                i.putExtra("Id", String.valueOf(singleItem.getId()));
                i.putExtra("Title", singleItem.getChannelName());
                i.putExtra("Image", singleItem.getImage());
                i.putExtra("URL", singleItem.getChannelUrl());
                i.putExtra("Subtitle", singleItem.getChannelSubtitle());
                i.putExtra("Director", singleItem.getDirector());
                i.putExtra("Description", singleItem.getDescription());
                i.putExtra("Quality", singleItem.getChannelQuality());
                i.putExtra("Year", singleItem.getChannelYear());
                i.putExtra("Genre", singleItem.getCategoryName());
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;
        public TextView quality;

        private ItemRowHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the inflated layout lacks the id, and the first bind
            // that uses that view would then throw.
            image = (ImageView) itemView.findViewById(R.id.image);
            text = (TextView) itemView.findViewById(R.id.text);
            quality = (TextView) itemView.findViewById(R.id.quality);
        }
    }
}
