/*
 * Switches OtherUserActivity to its publish tab (style 1) when the network is up and no loading
 * overlay is showing. With no network it shows an error toast and sets loadState to networkError.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class OtherUserTab1ClickListener implements View.OnClickListener {
    final OtherUserActivity activity;

    OtherUserTab1ClickListener(OtherUserActivity myActivity) {
        activity = myActivity;
    }
    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            if (!activity.loadingOverlay.isShowing) {
                if (activity.style != 1) {
                    // rootLayout is returned to offset 0 before the new list is built.
                    activity.rootLayout.scrollTo(0, 0);
                    activity.style = 1;
                    // Clearing the linear and staggered managers stops the answer and product
                    // scroll handling, which does nothing while its manager is null.
                    activity.linearLayoutManager = null;
                    activity.staggeredLayoutManager = null;
                    activity.updateTabs();
                    activity.setupPublishList();
                    activity.requestPublishList();
                }
            }
        } else {
            ToastUtils.showToast(activity.context, R.string.network_error);
            activity.loadState = LoadState.networkError;
        }
    }
}
