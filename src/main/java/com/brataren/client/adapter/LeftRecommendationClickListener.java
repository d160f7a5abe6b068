/*
 * Opens the first recommendation of the double row this holder currently shows, looked up in the
 * adapter's items by the holder's position at click time.
 */
package com.brataren.client.adapter;

import android.view.View;

class LeftRecommendationClickListener implements View.OnClickListener {
    final DoubleRecommendationViewHolder holder;
    final RecommendationAdapter adapter;

    LeftRecommendationClickListener(DoubleRecommendationViewHolder holder, RecommendationAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.openRecommendation(holder.adapter.items.get(holder.getPosition()).getRecommendations().get(0));
    }
}
