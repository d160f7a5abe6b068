/*
 * Pull-to-refresh for UserFragment: with a ticket and no request outstanding it resets loadState
 * and calls refreshUser; otherwise it stops the spinner, showing the login prompt when logged out.
 */
package com.brataren.client.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class UserRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserFragment owner;

    UserRefreshListener(UserFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        if (owner.isLoggedIn()) {
            if (owner.loadState != LoadState.loading) {
                owner.loadState = LoadState.empty;
                owner.refreshUser();
            } else {
                owner.refreshLayout.setRefreshing(false);
            }
        } else {
            owner.showLoggedOut();
            owner.refreshLayout.setRefreshing(false);
        }
    }
}
