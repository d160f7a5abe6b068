/*
 * Loads the next page of MyAnswerActivity's list when scrolling nears the end. It uses the
 * activity's layout manager positions and skips requests while loading or once reachEnd is set.
 */
package com.brataren.client.activity.user;

import android.support.v7.widget.RecyclerView;

import com.brataren.client.activity.LoadState;

class MyAnswerScrollListener extends RecyclerView.OnScrollListener {
    final MyAnswerActivity activity;

    MyAnswerScrollListener(MyAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Read on each onScrolled call. Only the loadState check stands between repeated callbacks
        // and repeated requests.
        int totalItemCount = activity.layoutManager.getItemCount();

        if (activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd) {
            // Fires when totalItemCount minus findLastVisibleItemPosition() is 0 or 1. With
            // totalItemCount 20, findLastVisibleItemPosition() of 19 or more triggers. An empty
            // list never triggers.
            if (totalItemCount > 0 && (totalItemCount - activity.layoutManager.findLastVisibleItemPosition() < 2)) {
                activity.requestMyAnswers();
            }
        }
    }
}
