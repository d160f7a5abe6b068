/*
 * Switches OtherUserActivity to the product tab (style 2). After checking the network and the
 * loading overlay, it resets rootLayout, updates the tabs, builds the product list and requests
 * its first data.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class OtherUserTab2ClickListener implements View.OnClickListener {
    final OtherUserActivity activity;

    OtherUserTab2ClickListener(OtherUserActivity myActivity) {
        activity = myActivity;
    }
    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            if (!activity.loadingOverlay.isShowing) {
                // Taps while loading or on the active tab are ignored. Clearing the grid and
                // linear managers leaves only the staggered listener acting.
                if (activity.style != 2) {
                    activity.rootLayout.scrollTo(0, 0);
                    activity.gridLayoutManager = null;
                    activity.linearLayoutManager = null;
                    activity.style = 2;
                    activity.updateTabs();
                    // setupProductList() runs before requestProductList() so the fetched items
                    // have a list to go into.
                    activity.setupProductList();
                    activity.requestProductList();
                }
            }
        } else {
            // Without network nothing is switched: the user sees network_error and loadState
            // becomes networkError.
            ToastUtils.showToast(activity.context, R.string.network_error);
            activity.loadState = LoadState.networkError;
        }
    }
}
