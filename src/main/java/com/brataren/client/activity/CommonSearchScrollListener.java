/*
 * Pages search results. When the last visible item is within two of offset, it calls search again
 * with the activity's current keyword. This is skipped while offset is 0 or the state is loading
 * or reachEnd.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class CommonSearchScrollListener extends RecyclerView.OnScrollListener {

    final CommonSearchResultActivity activity;

    CommonSearchScrollListener(CommonSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: offset 20 with last visible position 19 gives 1, so search runs. With offset 0,
        // the first load is left to other code.
        if (activity.offset > 0 && activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd && activity.offset - activity.layoutManager.findLastVisibleItemPosition() < 2) {
            activity.search(activity.keyword);
        }
    }
}
