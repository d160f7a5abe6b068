/*
 * Holds the views of one recommendation row and wires its listeners once, at creation. A tap on
 * the shop name reports the brand. Touch trackers on the title and description record where the
 * finger went down, and a long press on either opens a copy menu at that point.
 */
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
    ImageView logoView;
    TextView titleView;
    TextView descView;
    TextView priceView;
    TextView nickNameView;
    TextView timeView;
    TextView shopNameView;
    LinearLayout headerView;
    RelativeLayout shopView;
    RelativeLayout userLayout;

    public RecommendViewHolder(ProductDetailAdapter2 adapter, View view) {
        super(view);
        // Through this adapter reference, every listener below reaches the items, the context and
        // the shared touch point.
        this.adapter = adapter;
        this.avatarView = (CircleImage)view.findViewById(R.id.img_head);
        this.logoView = (ImageView)view.findViewById(R.id.badge);
        this.titleView = (TextView)view.findViewById(R.id.content_title);
        this.descView = (TextView)view.findViewById(R.id.content_briefly);
        this.priceView = (TextView)view.findViewById(R.id.content_price);
        this.nickNameView = (TextView)view.findViewById(R.id.content_size);
        this.timeView = (TextView)view.findViewById(R.id.content_rest);
        this.shopNameView = (TextView)view.findViewById(R.id.brand);
        this.headerView = (LinearLayout)view.findViewById(R.id.top_layout);
        this.shopView = (RelativeLayout)view.findViewById(R.id.detail_layout);
        this.userLayout = (RelativeLayout)view.findViewById(R.id.bottom_layout);
        // The shop view starts hidden in every row.
        this.shopView.setVisibility(View.GONE);
        // Brand clicks here log productDetailBrandLogo, unlike the brand popup's click.
        this.shopNameView.setOnClickListener(new BrandTapListener(this, adapter));
        // Description and title record the touch point so the copy menu opens there.
        this.descView.setOnTouchListener(new TouchPositionTracker3(this, adapter));
        // A view gets touch events before it detects a long press, so lastX and lastY are already
        // set when TextLongClickListener reads them.
        this.titleView.setOnTouchListener(new TouchPositionTracker4(this, adapter));
        // One long-click listener serves both the title and the description.
        TextLongClickListener listener = new TextLongClickListener(this, adapter);
        // The listener anchors the popup on whichever view was pressed, so sharing it still places
        // the menu on the right view.
        this.titleView.setOnLongClickListener(listener);
        this.descView.setOnLongClickListener(listener);
    }
}
