package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    final ProductDetailAdapter2 adapter;
    CircleImage avatarView;
    ImageView badgeView;
    TextView titleView;
    TextView contentView;
    TextView priceView;
    TextView sizeView;
    TextView stockView;
    TextView brandView;
    LinearLayout tagLayout;
    RelativeLayout detailLayout;
    RelativeLayout footerLayout;

    public RecommendViewHolder(ProductDetailAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.avatarView = (CircleImage)view.findViewById(2131427959);
        this.badgeView = (ImageView)view.findViewById(R.id.badge);
        this.titleView = (TextView)view.findViewById(R.id.content_title);
        this.contentView = (TextView)view.findViewById(R.id.content_briefly);
        this.priceView = (TextView)view.findViewById(R.id.content_price);
        this.sizeView = (TextView)view.findViewById(R.id.content_size);
        this.stockView = (TextView)view.findViewById(R.id.content_rest);
        this.brandView = (TextView)view.findViewById(R.id.brand);
        this.tagLayout = (LinearLayout)view.findViewById(R.id.top_layout);
        this.detailLayout = (RelativeLayout)view.findViewById(R.id.detail_layout);
        this.footerLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
        // The detail layout starts hidden in every row.
        this.detailLayout.setVisibility(View.GONE);
        // Brand clicks here log DETAIL_BRAND_CLICK, unlike the product header's brand click.
        this.brandView.setOnClickListener(new BrandTapListener(this, adapter));
        // Content and title record the touch point so the copy menu opens there.
        this.contentView.setOnTouchListener(new TouchPositionTracker3(this, adapter));
        this.titleView.setOnTouchListener(new TouchPositionTracker4(this, adapter));
        // One long-click listener serves both the title and the content.
        TextLongClickListener listener = new TextLongClickListener(this, adapter);
        this.titleView.setOnLongClickListener(listener);
        this.contentView.setOnLongClickListener(listener);
    }
}
