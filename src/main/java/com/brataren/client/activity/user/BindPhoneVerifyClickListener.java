/*
 * Verify button on the bind screen: it hides the keyboard and ignores taps while loading. It then
 * copies the code and contact fields into the activity and calls bindAccount, or toasts that the
 * code is empty.
 */
package com.brataren.client.activity.user;

import android.view.View;
import android.widget.Toast;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.util.StringUtils;

class BindPhoneVerifyClickListener implements View.OnClickListener {
  final BindPhoneOrEmailActivity activity;

  BindPhoneVerifyClickListener(BindPhoneOrEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.hideKeyboard();

    if (this.activity.loadState == LoadState.loading) {
      return;
    }

    // Both fields are stored before the empty check, so contact is updated even when no request
    // follows.
    this.activity.vcode = this.activity.editVcode.getText().toString();
    this.activity.contact = this.activity.editPhoneEmail.getText().toString();

    if (StringUtils.isNotEmpty(this.activity.vcode)) {
      activity.bindAccount();
    } else {

      Toast.makeText(this.activity.context, R.string.setting_accountandpwd_check_vcode_null, Toast.LENGTH_SHORT).show();
    }
  }
}
