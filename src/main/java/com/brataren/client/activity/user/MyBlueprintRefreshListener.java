/*
 * Handles pull-to-refresh on MyBlueprintActivity. It clears the list and restarts paging from 0,
 * or closes the refresh indicator when a load is already running.
 */
package com.brataren.client.activity.user;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.brataren.client.activity.LoadState;

class MyBlueprintRefreshListener extends MaterialRefreshListener {
    final MyBlueprintActivity activity;

    MyBlueprintRefreshListener(MyBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        // Refresh is skipped while loading. The list is emptied and start set to 0 before
        // requestMyBlueprints() runs.
        if (activity.loadState != LoadState.loading) {
            // Unlike reachEnd, empty lets MyBlueprintScrollListener request further pages after
            // the reload.
            activity.loadState = LoadState.empty;
            activity.products.clear();
            activity.adapter.notifyDataSetChanged();
            activity.start = 0;
            activity.requestMyBlueprints();
        } else {
            // A refresh during a load starts nothing, so the indicator is closed right away.
            materialRefreshLayout.finishRefresh();
        }
    }
}
