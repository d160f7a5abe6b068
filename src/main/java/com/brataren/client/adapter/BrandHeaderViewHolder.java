/*
 * Holds the brand header's views and wires its about button to AboutBrandClickListener and its
 * horizontal list to a HeaderScrollListener, both given this holder and the adapter.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;

public class BrandHeaderViewHolder extends RecyclerView.ViewHolder {
    final BrandDetailAdapter adapter;
    ImageView brandImage;
    TextView descriptionText;
    TextView aboutButton;
    RecyclerView recommendList;
    int scrollOffset;
    boolean scrollRestored = false;

    public BrandHeaderViewHolder(BrandDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.brandImage = (ImageView) itemView.findViewById(R.id.brand_logo_id);
        this.descriptionText = (TextView) itemView.findViewById(R.id.brand_description_id);
        this.aboutButton = (TextView) itemView.findViewById(R.id.about_brand_button);
        this.recommendList = (RecyclerView) itemView.findViewById(R.id.recommend_brand_list);

        this.aboutButton.setOnClickListener(new AboutBrandClickListener(this, adapter));
        this.recommendList.addOnScrollListener(new HeaderScrollListener(this, adapter));
    }

    /**
     * Called by the adapter when the header is detached: scrollOffset is handed to
     * adapter.scrollPosition before it is cleared, so the order of these lines matters.
     */
    public void resetState() {
        this.adapter.scrollPosition = scrollOffset;
        scrollRestored = false;
        scrollOffset = 0;
    }
}
