/*
 * Click handler for the second image slot of a related-products row: it opens recommendation 1 of
 * that row's item through the detail listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.RelativeRecommendation;
import com.brataren.client.DetailItem;

class SecondRecommendationClickListener implements View.OnClickListener {
    final RelatedProductViewHolder holder;
    final ProductDetailAdapter2 adapter;

    SecondRecommendationClickListener(RelatedProductViewHolder holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int i = this.holder.getAdapterPosition();
        // A negative position means the holder has no current adapter position.
        if(i < 0) {
            return;
        }
        // A row with fewer than two recommendations ignores the tap.
        if(this.holder.adapter.items.get(i).getRelatedRecommendations().size() > 1) {
            this.holder.adapter.detailListener.onRecommendationClick(this.holder.adapter.items.get(i).getRelatedRecommendations().get(1));
        }

    }
}
