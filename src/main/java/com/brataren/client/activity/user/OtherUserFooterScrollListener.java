package com.brataren.client.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brataren.client.activity.LoadState;

class OtherUserFooterScrollListener extends RecyclerView.OnScrollListener {
    final OtherUserActivity activity;

    OtherUserFooterScrollListener(OtherUserActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int scrollHeight = recyclerView.computeVerticalScrollOffset();
        // This is null unless tab 3 is active; tab 1 and tab 2 clicks clear it.
        if (activity.linearLayoutManager != null) {
            // Below itemSpacing with findFirstVisibleItemPosition() at 0, the header is shown and
            // follows the offset. Otherwise it stays pinned at itemSpacing.
            if (scrollHeight < activity.itemSpacing && activity.linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.rootLayout.scrollTo(0, scrollHeight);
            } else {
                activity.rootLayout.scrollTo(0, activity.itemSpacing);
            }

            int totalItemCount = activity.linearLayoutManager.getItemCount();

            if (activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd) {
                // Requests answers when totalItemCount minus findLastVisibleItemPosition() is 0 or
                // 1. An empty list never triggers.
                if (totalItemCount > 0 && (totalItemCount - activity.linearLayoutManager.findLastVisibleItemPosition() < 2)) {
                    activity.requestAnswerList();
                }
            }
        }
    }
}
