/*
 * Holds the views of one brand tile, found by id in the inflated item layout, plus the adapter
 * that created it. The click listener is attached to the tile container once, when the holder is
 * built. Because that listener looks up the position at tap time, binding never has to replace it.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;

public class BrandHomeViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout container;
    ImageView image;
    ImageView badge;
    TextView titleText;
    final BrandHomeAdapter adapter;

    public BrandHomeViewHolder(BrandHomeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        container = (RelativeLayout) view.findViewById(R.id.list_top_category);
        image = (ImageView) view.findViewById(R.id.image);
        badge = (ImageView) view.findViewById(R.id.badge);
        titleText = (TextView) view.findViewById(R.id.content);

        container.setOnClickListener(new BrandHomeClickListener(this, adapter));
    }
}
