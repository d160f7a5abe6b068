package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Requests more comments as the end of the loaded list nears.
 */
class BlueprintDetailScrollListener extends RecyclerView.OnScrollListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailScrollListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: commentOffset 20 and findLastVisibleItemPosition() returning 19 gives 1, below
        // 2, so the next page loads; offset 0, loading or reachEnd block it.
        if (activity.commentOffset > 0
                && activity.loadState != LoadState.loading
                && activity.loadState != LoadState.reachEnd
                && activity.commentOffset - activity.layoutManager.findLastVisibleItemPosition() < 2) {
            activity.loadMoreComments();
        }
    }
}
