/*
 * Forwards a row tap to the adapter's recommendation listener with the holder's adapter position,
 * and does nothing while no listener is set.
 */
package com.brataren.client.adapter;

import android.view.View;

class RecommendHolderClickListener implements View.OnClickListener {
    final RecommendHolder holder;
    RecommendHolderClickListener(RecommendHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null)
            holder.adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
