/*
 * Handles the confirm dialog for deleting on the answer detail screen. A positive click sends a
 * delete request for the activity's topicId through ApiService, and the reply goes to the
 * activity's messageHandler. A negative click does nothing.
 */
package com.brataren.client.activity;

import com.brataren.client.R;
import com.brataren.net.ApiService;
import com.brataren.client.UserPrefs;
import com.brataren.util.ConfirmDialogListener;
import com.brataren.util.NetworkUtil;
import com.brataren.util.ToastUtils;

class AnswerDeleteConfirmCallback implements ConfirmDialogListener{

    final AnswerDetailActivity activity;

    AnswerDeleteConfirmCallback(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // No request is sent while loadState is loading, so repeated confirms during a load send
        // only one request. When offline, the user only gets a toast.
        if (NetworkUtil.isNetworkAvailable(activity.activityContext)) {
            activity.showLoading();

            if (activity.loadState != LoadState.loading) {
                ApiService.getInstance(activity.activityContext).deleteProduct(
                        activity.messageHandler,
                        UserPrefs.getTicket(activity.activityContext),
                        activity.topicId,
                        217
                );

            }
        } else {
            ToastUtils.showToast(activity.activityContext, R.string.refresh_no_network);
        }
    }

    @Override
    public void onNegativeClick() {

    }
}
