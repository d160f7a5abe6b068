/*
 * On each scroll of the grid, records the first visible position and pages more products through
 * requestProducts when needed. It then hides the keyboard, so any scroll closes it.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class CommonGridScrollListener extends RecyclerView.OnScrollListener {

    float scale = 1.0f;
    int scrollDistance = 0;
    final CommonGridActivity activity;

    CommonGridScrollListener(CommonGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Updated on every scroll, so it always holds the latest findFirstVisibleItemPosition()
        // value.
        activity.visiblePosition = activity.layoutManager.findFirstVisibleItemPosition();
        loadMoreIfNeeded();
        activity.hideKeyboard();
    }

    private void loadMoreIfNeeded() {
        // Example: pageOffset 20 with last visible position 18 gives 2, not below 2, so nothing is
        // requested. At 19 it requests. A pageOffset of 0, or a loading or reachEnd state, blocks
        // the request.
        if (activity.pageOffset > 0 && activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd && activity.pageOffset - activity.layoutManager.findLastVisibleItemPosition() < 2) {
            activity.requestProducts();
        }
    }
}
