/*
 * Calls MyCommentActivity.reload() as the comment list nears its end, and skips while loading or
 * at reachEnd. It uses the LinearLayoutManager passed in rather than one read from the activity.
 */
package com.brataren.client.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brataren.client.activity.LoadState;

class MyCommentScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Supplied at construction. It must be the manager attached to the observed RecyclerView, or
     * the positions will not match its items.
     */
    final LinearLayoutManager manager;
    final MyCommentActivity activity;

    MyCommentScrollListener(MyCommentActivity myCommentActivity, LinearLayoutManager linearLayoutManager) {
        activity = myCommentActivity;
        manager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // An empty list gives 0, and the totalItemCount > 0 guard then skips paging.
        int totalItemCount = manager.getItemCount();
        if (activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd) {
            // The threshold is at most one item: with totalItemCount 15, reload() runs once
            // findLastVisibleItemPosition() reaches 14.
            if (totalItemCount > 0 && (totalItemCount - manager.findLastVisibleItemPosition() <= 1)) {
                activity.reload();
            }
        }
    }

}
