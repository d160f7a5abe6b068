/*
 * Loads more brands while the grid scrolls, but only after a first page has moved brandOffset
 * above 0 and while no load is running and the end is not reached.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class SecondaryCategoryScrollListener extends RecyclerView.OnScrollListener {

    final SecondaryCategoryActivity activity;

    SecondaryCategoryScrollListener(SecondaryCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The test uses == 1, so it fires only when exactly one item lies past the last visible
        // position; for example, 40 items with position 39 visible.
        if (activity.brandOffset > 0 && activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd &&
                (activity.items.size() - activity.gridLayoutManager.findLastVisibleItemPosition()) == 1) {
            activity.requestBrands();
        }
    }
}
