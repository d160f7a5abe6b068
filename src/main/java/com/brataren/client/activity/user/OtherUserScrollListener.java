/*
 * Handles scrolling on OtherUserActivity's grid publish tab. rootLayout follows the scroll offset
 * up to itemSpacing and stays there after that, and requestPublishList() runs near the end. Each
 * callback logs the offset through Logger.error.
 */
package com.brataren.client.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brataren.client.activity.LoadState;
import com.brataren.util.Logger;

class OtherUserScrollListener extends RecyclerView.OnScrollListener {
    final OtherUserActivity activity;

    OtherUserScrollListener(OtherUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int scrollHeight = recyclerView.computeVerticalScrollOffset();
        Logger.error(scrollHeight + "");
        // The product and answer tab listeners null gridLayoutManager, so this body runs only
        // while it is set.
        if (activity.gridLayoutManager != null) {
            // Unlike the staggered listener, this boundary is inclusive. An offset equal to
            // itemSpacing still follows the scroll and makes rootLayout visible.
            if (scrollHeight <= activity.itemSpacing && activity.gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.rootLayout.scrollTo(0, scrollHeight);
            } else {
                activity.rootLayout.scrollTo(0, activity.itemSpacing);
            }

            int totalItemCount = activity.gridLayoutManager.getItemCount();

            if (activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd) {
                // Fires when two or fewer positions remain. With 40 items, a last visible position
                // of 38 or 39 requests more.
                if (totalItemCount > 0 && (totalItemCount - activity.gridLayoutManager.findLastVisibleItemPosition() <= 2)) {
                    activity.requestPublishList();
                }
            }
        }
    }
}
