/*
 * Pages in more answers as the list scrolls. When online, with at least one item loaded and
 * loadState neither loading nor reachEnd, it asks the activity to load once the last visible row
 * is near the end. When offline, it shows a toast and sets loadState to networkError.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

import com.brataren.client.R;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final AnswerListActivity activity;

    LoadMoreScrollListener(AnswerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            if (activity.loadedCount > 0 &&
                    activity.loadState != LoadState.loading &&
                    activity.loadState != LoadState.reachEnd) {
                // This counts the items past the one returned by findLastVisibleItemPosition(). For
                // example, 20 loaded and 19 returned gives 1, which triggers loading.
                int lastVisibleItem = activity.loadedCount - activity.layoutManager.findLastVisibleItemPosition();
                // Fewer than two items past the last visible position triggers a load. For
                // example, 20 loaded with the last visible item at 17 gives 3, which does not
                // load.
                if (lastVisibleItem < 2) {
                    activity.loadAnswers();
                }
            }
        } else {
            ToastUtils.showToast(activity.context, R.string.refresh_no_network);
            activity.loadState = LoadState.networkError;
        }
    }
}
