/*
 * Triggers the brand activity's next product load as the grid scrolls near the last loaded item.
 * It reads the activity's offset, load state and layout manager, and calls loadProducts on the
 * activity.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class BrandListScrollListener2 extends RecyclerView.OnScrollListener {

    final OctoberBrandListActivity activity;

    BrandListScrollListener2(OctoberBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 是否可以加载更多
        if (activity.offset > 0 && activity.loadState != LoadState.loading &&
                activity.loadState != LoadState.reachEnd) {
            // Loads when fewer than loadOffset items remain beyond the last visible one. For
            // example, offset 20 with position 19 visible gives 1 < 2 and loads, while position 18
            // gives 2 and does not.
            int loadOffset = 2;
            int itemCount = activity.layoutManager.findLastVisibleItemPosition();

            if (activity.offset - itemCount < loadOffset) {
                activity.loadProducts();
            }
        }
    }
}
