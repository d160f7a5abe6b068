package com.brataren.client.adapter;

import android.view.View;

class MoreFooterClickListener implements View.OnClickListener {

    final MoreFooterHolder holder;
    final RecommendAdapter adapter;

    MoreFooterClickListener(MoreFooterHolder holder, RecommendAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // With the first category selected, onMoreBrandsClick runs. Any other selection is
        // handed to onMoreCategoryBrandsClick with its index.
        if (holder.adapter.selectedPosition == 0) {
            holder.adapter.listener.onMoreBrandsClick();
        } else {
            holder.adapter.listener.onMoreCategoryBrandsClick(holder.adapter.selectedPosition);
        }
    }
}
