/*
 * Opens the first recommendation of the single-card row this holder currently shows, looked up in
 * the adapter's items by the holder's position at click time.
 */
package com.brataren.client.adapter;

import android.view.View;

class SingleRecommendationClickListener implements View.OnClickListener {
    final SingleRecommendationViewHolder holder;
    final RecommendationAdapter adapter;

    SingleRecommendationClickListener(SingleRecommendationViewHolder holder, RecommendationAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.openRecommendation(holder.adapter.items.get(holder.getPosition()).getRecommendations().get(0));
    }
}
