/*
 * Holds a related-products row of three image slots, each with a title. It sets the row
 * container's height to the adapter's halfContentWidth. The first, second and third images open
 * the recommendation at index 0, 1 or 2 of the row's item through the detail listener.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brataren.client.R;

public class RelatedProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are for Volley image requests of the three slots, and none of them is set here.
     */
    ImageLoader.ImageContainer firstImageRequest;
    ImageLoader.ImageContainer secondImageRequest;
    ImageLoader.ImageContainer thirdImageRequest;
    final ProductDetailAdapter2 adapter;
    LinearLayout itemContainer;
    ImageView firstImageView;
    TextView firstTitleView;
    ImageView secondImageView;
    TextView secondTitleView;
    ImageView thirdImageView;
    TextView thirdTitleView;
    LinearLayout secondItemView;
    RelativeLayout thirdItemView;

    public RelatedProductViewHolder(ProductDetailAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemContainer = (LinearLayout)view.findViewById(R.id.related_layout);
        this.firstImageView = (ImageView)view.findViewById(R.id.image_1);
        this.firstTitleView = (TextView)view.findViewById(R.id.name_1);
        this.secondImageView = (ImageView)view.findViewById(R.id.image_2);
        this.secondTitleView = (TextView)view.findViewById(R.id.name_2);
        this.thirdImageView = (ImageView)view.findViewById(R.id.image_3);
        this.thirdTitleView = (TextView)view.findViewById(R.id.name_3);
        this.secondItemView = (LinearLayout)view.findViewById(R.id.layout_info);
        this.thirdItemView = (RelativeLayout)view.findViewById(R.id.more_layout);
        // The height is written straight into the container's current layout params.
        this.itemContainer.getLayoutParams().height = adapter.halfContentWidth;
        // Click listeners are attached only if a detail listener exists when the holder is
        // created, so a listener set later leaves these images without click handling.
        if(adapter.detailListener != null) {
            this.firstImageView.setOnClickListener(new FirstRecommendationClickListener(this, adapter));
            this.secondImageView.setOnClickListener(new SecondRecommendationClickListener(this, adapter));
            this.thirdImageView.setOnClickListener(new ThirdRecommendationClickListener(this, adapter));
        }
    }
}
