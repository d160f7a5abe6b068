/*
 * Sends a verification code request for the chosen method. It skips while loading and builds a
 * RequestVerifyIdentity from the user id plus the phone number or email. That value is kept as the
 * activity's account. The request goes out through bindPhone tagged 100, and the activity is
 * marked loading.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.net.ApiService;
import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestVerifyIdentity;
import com.brataren.util.ToastUtils;

class EmailPhoneVerifyListener implements View.OnClickListener {
  final EmailPhoneVerificationActivity activity;

  EmailPhoneVerifyListener(EmailPhoneVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {

    // 加载中不处理
    if (activity.loadState == LoadState.loading) {
      return;
    }

    RequestVerifyIdentity identity = new RequestVerifyIdentity();
    identity.setUserId(activity.userId);

    if (activity.verifyType == 1) {
      identity.setVerifyType(1);
      identity.setVerifyMaterial(activity.phoneNumber);
      activity.account = activity.phoneNumber;
    }

    if (activity.verifyType == 2) {
      identity.setVerifyType(2);
      identity.setVerifyMaterial(activity.emailAddress);
      activity.account = activity.emailAddress;
    }

    // The toast shows and the send button is disabled before the request is sent, so neither waits
    // for the server's reply.
    ToastUtils.showToast(activity.activityContext, activity.getString(R.string.verification_vcode_sent));
    activity.disableSendButton();

    ApiService.getInstance(activity.activityContext).bindPhone(activity.messageHandler, identity, 100);
    // Loading is set after the call, so the check at the top blocks further sends until loadState
    // changes elsewhere.
    activity.loadState = LoadState.loading;
  }
}
