/*
 * Switches OtherUserActivity to the answer tab (style 3) when the network is available and no
 * overlay is showing. Otherwise it shows network_error and sets loadState to networkError.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class OtherUserTab3ClickListener implements View.OnClickListener {
    final OtherUserActivity activity;

    OtherUserTab3ClickListener(OtherUserActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            if (!activity.loadingOverlay.isShowing) {
                // Taps while loading or on the active tab are ignored. setupAnswerList() runs
                // before requestAnswerList() fills it.
                if (activity.style != 3) {
                    // rootLayout is scrolled back to 0 so the header starts unscrolled on the new
                    // tab.
                    activity.rootLayout.scrollTo(0, 0);
                    // Nulling the staggered and grid managers leaves only the linear manager's
                    // scroll handling in effect.
                    activity.staggeredLayoutManager = null;
                    activity.gridLayoutManager = null;
                    activity.style = 3;
                    activity.updateTabs();
                    activity.setupAnswerList();
                    activity.requestAnswerList();
                }
            }
        } else {
            ToastUtils.showToast(activity.context, R.string.network_error);
            activity.loadState = LoadState.networkError;
        }
    }
}
