/*
 * Pages the blueprint list while it scrolls. When the device is online and the last visible item
 * is near pageOffset, it calls loadTopic. When offline, it shows a no-network toast instead.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

import com.brataren.client.R;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class BlueprintListScrollListener extends RecyclerView.OnScrollListener {

    final BlueprintListActivity activity;

    BlueprintListScrollListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The network check runs on every scroll callback, so scrolling while offline shows the
        // toast on each one.
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            // Example: with pageOffset 10, last visible position 8 gives 2, which is not below 2,
            // so nothing loads. At position 9 the difference is 1, so loadTopic runs.
            if (activity.pageOffset > 0 && activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd && activity.pageOffset - activity.layoutManager.findLastVisibleItemPosition() < 2) {
                activity.loadTopic();
            }
        } else
            ToastUtils.showToast(activity.context, R.string.not_network_hint);
    }
}
