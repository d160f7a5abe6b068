/*
 * Holds the title, sign and image of a single-card recommendation row; the image is given the
 * adapter's singleImageHeight and a click listener that opens the row's first recommendation.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.brataren.client.R;

public class SingleRecommendationViewHolder extends RecyclerView.ViewHolder {
   TextView titleView;
   TextView signView;
   ImageView imageView;

    public SingleRecommendationViewHolder(RecommendationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.item_home_title);
        signView = (TextView) view.findViewById(R.id.item_home_sign);
        imageView = (ImageView) view.findViewById(R.id.item_home_img);
        imageView.getLayoutParams().height = adapter.singleImageHeight;
        imageView.setOnClickListener(new SingleRecommendationClickListener(this, adapter));
    }
    /**
     * Declared after the constructor but still assigned there, as a final field must be.
     */
    final RecommendationAdapter adapter;
}
