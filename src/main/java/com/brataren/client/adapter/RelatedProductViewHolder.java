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
    ImageLoader.ImageContainer brandLogoView;
    ImageLoader.ImageContainer productImageView;
    ImageLoader.ImageContainer brandPictureView;
    final ProductDetailAdapter2 adapter;
    LinearLayout itemContainer;
    ImageView picture1;
    TextView name1;
    ImageView picture2;
    TextView name2;
    ImageView picture3;
    TextView name3;
    LinearLayout infoLayout;
    RelativeLayout moreLayout;

    public RelatedProductViewHolder(ProductDetailAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemContainer = (LinearLayout)view.findViewById(R.id.related_layout);
        this.picture1 = (ImageView)view.findViewById(R.id.image_1);
        this.name1 = (TextView)view.findViewById(R.id.name_1);
        this.picture2 = (ImageView)view.findViewById(R.id.image_2);
        this.name2 = (TextView)view.findViewById(R.id.name_2);
        this.picture3 = (ImageView)view.findViewById(R.id.image_3);
        this.name3 = (TextView)view.findViewById(R.id.name_3);
        this.infoLayout = (LinearLayout)view.findViewById(R.id.layout_info);
        this.moreLayout = (RelativeLayout)view.findViewById(R.id.more_layout);
        // The row is sized to halfContentWidth before its first layout.
        this.itemContainer.getLayoutParams().height = adapter.halfContentWidth;
        // Listeners are attached only if detailListener is set when the holder is built. Setting
        // it later leaves these pictures without clicks.
        if(adapter.detailListener != null) {
            this.picture1.setOnClickListener(new FirstRecommendationClickListener(this, adapter));
            this.picture2.setOnClickListener(new SecondRecommendationClickListener(this, adapter));
            // Pictures one to three map to recommendations 0 to 2.
            this.picture3.setOnClickListener(new ThirdRecommendationClickListener(this, adapter));
        }
    }
}
