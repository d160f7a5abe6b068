/*
 * Holds the tag and website row: a flow layout for tags, a website area and a more-websites row
 * that starts hidden. At creation it stores the source URL of the product in the first item.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.DetailItem;
import com.brataren.client.R;
import com.wefika.flowlayout.FlowLayout;

public class TagViewHolder extends RecyclerView.ViewHolder {
    final ProductDetailAdapter2 adapter;
    TextView titleView;
    LinearLayout tagSection;
    LinearLayout addressLayout;
    FlowLayout tagLayout;
    View websiteLayout;

    TextView moreWebsitesView;
    TextView websiteView;
    RelativeLayout moreWebsitesLayout;
    ImageView bottomSpaceView;
    /**
     * Stored once at creation, so it does not follow later changes to item 0.
     */
    String sourceUrl;

    public TagViewHolder(ProductDetailAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.titleView = (TextView)view.findViewById(R.id.tag_layout);
        this.tagSection = (LinearLayout)view.findViewById(R.id.header_layout);
        this.addressLayout = (LinearLayout)view.findViewById(R.id.content_layout);
        this.tagLayout = (FlowLayout)view.findViewById(R.id.tag_flow_layout);
        this.websiteLayout = view.findViewById(R.id.button_link);
        this.moreWebsitesView = (TextView)view.findViewById(R.id.text_count);
        this.websiteView = (TextView)view.findViewById(R.id.text_name);
        this.moreWebsitesLayout = (RelativeLayout)view.findViewById(R.id.brand_layout);
        // The more-websites row starts hidden.
        this.moreWebsitesLayout.setVisibility(View.GONE);
        this.bottomSpaceView = (ImageView)view.findViewById(R.id.logo_icon);
        // The URL is read from item 0 whatever row this holder serves, so items must be non-empty
        // and item 0 must carry a product when the holder is built.
        this.sourceUrl = this.adapter.items.get(0).getProduct().getSourceUrl();
        // Title clicks go to ReportClickListener.
        this.titleView.setOnClickListener(new ReportClickListener(this, adapter));
    }
}
