/*
 * Holds one recommendation row's views and the image request container for its picture. The
 * picture height is fixed at construction to the adapter's imageHeight, and the whole row is made
 * clickable through a RecommendHolderClickListener created along with the holder.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brataren.client.R;

public class RecommendHolder extends RecyclerView.ViewHolder {
    final RecommendAdapter2 adapter;
    /**
     * Starts as null and is set by RecommendAdapter2.bindRecommend on each bind.
     */
    ImageLoader.ImageContainer imageHolder;
    ImageView pictureView;
    TextView titleView;
    TextView describeView;
    View.OnClickListener clickListener = new RecommendHolderClickListener(this);

    public RecommendHolder(RecommendAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        pictureView = (ImageView) itemView.findViewById(R.id.picture_view);
        pictureView.getLayoutParams().height = adapter.imageHeight;
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        describeView = (TextView) itemView.findViewById(R.id.item_describe);

        itemView.setOnClickListener(clickListener);
    }
}
