/*
 * Handles pull-to-refresh on the user center: a logged-in user is reloaded unless a load is
 * already running, and in every other case the spinner is stopped at once.
 */
package com.brataren.client.activity.user;

import android.support.v4.widget.SwipeRefreshLayout;

import com.brataren.client.activity.LoadState;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserCenterActivity activity;

    RefreshListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.isLoggedIn()) {
            if (activity.loadState != LoadState.loading) {
                activity.loadState = LoadState.empty;
                activity.refreshUser();
            } else {
                // A running load gets no second request, so this pull's spinner is stopped here.
                activity.swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // A logged-out user gets the logged-out view and no request.
            activity.showLoggedOut();
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
