/*
 * Pull-to-refresh listener for the blueprint list. With a network it shows the content layout and
 * reloads. Without one it warns with a toast and ends the pull gesture itself. Pull-up load-more
 * is left empty, so paging comes only from scrolling.
 */
package com.brataren.client.activity;

import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.brataren.client.R;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class BlueprintListRefreshListener extends com.cjj.MaterialRefreshListener {

    final BlueprintListActivity activity;

    BlueprintListRefreshListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            // The content is made visible before reload starts, so the list area shows even if it
            // was hidden before.
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.reload();
        } else {
            // Offline, no reload happens; the layout's finishRefresh() is called instead.
            ToastUtils.showToast(activity.context, R.string.not_network_hint);
            activity.refreshLayout.finishRefresh();
        }
    }

    /**
     * onRefreshLoadMore() does nothing.
     */
    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

    }
}
