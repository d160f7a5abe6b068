/*
 * Click handler for the first image slot of a related-products row: it opens recommendation 0 of
 * that row's item through the detail listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.RelativeRecommendation;
import com.brataren.client.DetailItem;

class FirstRecommendationClickListener implements View.OnClickListener {
    final RelatedProductViewHolder holder;
    final ProductDetailAdapter2 adapter;

    FirstRecommendationClickListener(RelatedProductViewHolder holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int i = this.holder.getAdapterPosition();
        // getAdapterPosition returns -1 once the holder has no adapter position, so the click is
        // dropped here.
        if(i < 0) {
            return;
        }
        // A row whose item has no recommendations ignores the tap.
        if(this.holder.adapter.items.get(i).getRelatedRecommendations().size() > 0) {
            this.holder.adapter.detailListener.onRecommendationClick(this.holder.adapter.items.get(i).getRelatedRecommendations().get(0));
        }
    }
}
