package com.brataren.client.activity;

import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.brataren.client.R;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class AnswerListRefreshListener extends MaterialRefreshListener {

    final AnswerListActivity activity;

    AnswerListRefreshListener(AnswerListActivity activity) {
        this.activity = activity;
    }

    /**
     * When online, shows the progress view and reloads. When offline, shows a toast and calls
     * finishRefresh() on the refresh layout instead.
     */
    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.reload();
        } else {
            ToastUtils.showToast(activity.context, R.string.refresh_no_network);
            activity.refreshLayout.finishRefresh();
        }
    }

    /**
     * Nothing to do for this callback.
     */
    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
