/*
 * Callback for the delete confirmation on a blueprint. On the positive button it checks the
 * network, shows loading and asks ApiService to delete activity.productId using the user's ticket,
 * with the reply going to the activity's messageHandler. The negative button does nothing.
 */
package com.brataren.client.activity;

import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.net.ApiService;
import com.brataren.util.ConfirmDialogListener;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class BlueprintDeleteConfirmCallback implements ConfirmDialogListener {

    final BlueprintDetailActivity activity;

    BlueprintDeleteConfirmCallback(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        if (NetworkUtil.isNetworkAvailable(activity.context)) {
            activity.showLoading();
            // The request is skipped while a load is already in progress, so at most one request
            // is started here at a time.
            if (activity.loadState != LoadState.loading)
                ApiService.getInstance(activity.context).deleteProduct(activity.messageHandler,
                        UserPrefs.getTicket(activity.context), activity.productId, 217);
        } else
            ToastUtils.showToast(activity.context, R.string.not_network_hint);
    }

    @Override
    public void onNegativeClick() {

    }
}
