/*
 * Holds the views of one product cell in ProductGridAdapter's grid and wires three click targets.
 * Taps on the cover image or the description go through the image and title listeners to
 * onBlueprintClick. A tap on the like area goes through ItemLikeClickListener to onSupportClick.
 * Every view is looked up once here, so the cell layout must provide all six ids.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

class GridItemViewHolder extends RecyclerView.ViewHolder {

    final ProductGridAdapter adapter;
    TextView describeView;
    RoundedImageView coverImage;
    LinearLayout container;
    LinearLayout likeLayout;
    ImageView supportIcon;
    TextView likeCountView;

    public GridItemViewHolder(ProductGridAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        container = (LinearLayout) view.findViewById(R.id.container);
        coverImage = (RoundedImageView) view.findViewById(R.id.cover_image);
        describeView = (TextView) view.findViewById(R.id.product_describe);
        supportIcon = (ImageView) view.findViewById(R.id.like_img);
        likeCountView = (TextView) view.findViewById(R.id.like_num);
        likeLayout = (LinearLayout) view.findViewById(R.id.like_layout);

        coverImage.setOnClickListener(new ItemImageClickListener(this, adapter));
        describeView.setOnClickListener(new ItemTitleClickListener(this, adapter));
        likeLayout.setOnClickListener(new ItemLikeClickListener(this, adapter));
    }
}
