/*
 * Next button on the verification screen. Types 1 and 2 submit the typed code. Type 3 checks the
 * old password. Both are skipped while loading, and any other type does nothing.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.activity.LoadState;

class EmailPhoneNextListener implements View.OnClickListener {
  final EmailPhoneVerificationActivity activity;

  EmailPhoneNextListener(EmailPhoneVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.hideKeyboard();

    // 手机验证码或邮箱验证码
    if ((activity.verifyType == 1 || activity.verifyType == 2) && (activity.loadState != LoadState.loading)) {
      activity.verifyValue = activity.editVcode.getText().toString();
      activity.submitVerifyCode(activity.verifyValue);
    }

    // 用户旧密码验证
    else if (activity.verifyType == 3) {
      if (activity.loadState != LoadState.loading) {
        // For the password type, the same input field that holds a phone or email in the other
        // modes carries the old password.
        String pwd = activity.editPhoneEmail.getText().toString();
        activity.verifyPassword(pwd);
      }
    }
  }
}
