/*
 * Pull-to-refresh handling for the topic list. It restarts paging from the first page when a
 * network is available, and load-more from the layout does nothing.
 */
package com.brataren.client.activity;

import com.cjj.MaterialRefreshLayout;
import com.brataren.client.R;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class TopicListRefreshListener extends com.cjj.MaterialRefreshListener {

    final TopicListActivity activity;

    TopicListRefreshListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {// 刷新
        // Online, topicOffset, topics and adapter reset. Offline, it toasts and calls
        // finishRefresh() instead, leaving the loaded topics untouched.
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            activity.topicOffset = 0;
            activity.topics.clear();
            if (activity.adapter != null) {
                // The adapter is told the list was emptied before its reference is dropped.
                activity.adapter.notifyDataSetChanged();
            }
            activity.adapter = null;
            // Called after topicOffset is reset to 0, so the request starts from the first page.
            activity.requestTopics();
        } else {
            ToastUtils.showToast(activity.context, R.string.refresh_no_network);
            // No request is made on this path, so the spinner is stopped here.
            activity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout){//加载更多

    }
}
