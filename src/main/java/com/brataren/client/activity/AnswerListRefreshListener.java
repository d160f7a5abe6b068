package com.brataren.client.activity;

import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.q;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class AnswerListRefreshListener extends q {

    final AnswerListActivity activity;

    AnswerListRefreshListener(AnswerListActivity activity) {
        this.activity = activity;
    }

    /**
     * When online, shows the progress view and reloads. When offline, shows a toast and calls e()
     * on the refresh layout instead.
     */
    @Override
    public void a(MaterialRefreshLayout materialRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.reload();
        } else {
            ToastUtils.showToast(activity.context, 2131099923);
            activity.refreshLayout.e();
        }
    }

    /**
     * Nothing to do for this callback.
     */
    @Override
    public void b(MaterialRefreshLayout materialRefreshLayout) {
    }
}
