/*
 * Opens the second recommendation of the double row this holder currently shows, using the
 * holder's position at click time; a row with only one recommendation ignores the tap.
 */
package com.brataren.client.adapter;

import android.view.View;

class RightRecommendationClickListener implements View.OnClickListener {
    final DoubleRecommendationViewHolder holder;
    final RecommendationAdapter adapter;

    RightRecommendationClickListener(DoubleRecommendationViewHolder holder, RecommendationAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Guards get(1), since one-item rows still have this listener attached.
        if (holder.adapter.items.get(holder.getPosition()).getRecommendations().size() > 1) {
            holder.adapter.openRecommendation(holder.adapter.items.get(holder.getPosition()).getRecommendations().get(1));
        }
    }
}
