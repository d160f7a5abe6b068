/*
 * Handles pull-to-refresh on MyAnswerActivity. It resets the paging state and reloads from the
 * first page, or ends the refresh indicator at once when a load is already running.
 */
package com.brataren.client.activity.user;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.brataren.client.activity.LoadState;

class MyAnswerRefreshListener extends MaterialRefreshListener {
    final MyAnswerActivity activity;

    MyAnswerRefreshListener(MyAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Refresh is ignored while loading. Otherwise the list and start are reset before
        // requestMyAnswers() runs.
        if (activity.loadState != LoadState.loading) {
            // Using empty rather than reachEnd lets MyAnswerScrollListener request further pages
            // after the reload.
            activity.loadState = LoadState.empty;
            activity.products.clear();
            activity.adapter.notifyDataSetChanged();
            activity.start = 0;
            activity.requestMyAnswers();
        } else {
            // No request starts on this path, so the spinner is stopped directly.
            materialRefreshLayout.finishRefresh();
        }
    }
}
