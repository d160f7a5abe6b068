/*
 * Drives OtherUserActivity's staggered product tab on scroll. rootLayout slides with the list
 * until the offset reaches itemSpacing and then stays at itemSpacing, and more products are
 * requested near the end. The body runs only while staggeredLayoutManager is set; the tab
 * listeners null it when another tab is chosen.
 */
package com.brataren.client.activity.user;

import android.support.v7.widget.RecyclerView;

import com.brataren.client.activity.LoadState;

class OtherUserPagerScrollListener extends RecyclerView.OnScrollListener {
    final OtherUserActivity activity;

    OtherUserPagerScrollListener(OtherUserActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (activity.staggeredLayoutManager != null) {
            // Span assignments are recomputed on every scroll so items can be laid out again
            // across the columns.
            activity.staggeredLayoutManager.invalidateSpanAssignments();

            int scrollHeight = recyclerView.computeVerticalScrollOffset();
            int[] firstItems = activity.staggeredLayoutManager.findFirstVisibleItemPositions((int[]) null);

            // Example: with itemSpacing 200, an offset of 120 with item 0 visible moves rootLayout
            // to 120. An offset of 260 pins it at 200.
            if (scrollHeight < activity.itemSpacing && firstItems[0] == 0) {
                activity.rootLayout.scrollTo(0, scrollHeight);
            } else {
                activity.rootLayout.scrollTo(0, activity.itemSpacing);
            }

            int totalItemCount = activity.staggeredLayoutManager.getItemCount();
            int[] lastPositions = activity.staggeredLayoutManager.findLastVisibleItemPositions((int[]) null);
            // Takes the larger of the first two spans' last positions. Fewer than three items
            // remaining triggers requestProductList().
            int lastVisibleItem = Math.max(lastPositions[0], lastPositions[1]);

            if (activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd) {
                if (totalItemCount > 0 && (totalItemCount - lastVisibleItem < 3)) {
                    activity.requestProductList();
                }
            }
        }
    }
}
