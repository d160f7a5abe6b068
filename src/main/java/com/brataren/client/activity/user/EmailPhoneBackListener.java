/*
 * Back-button handler for EmailPhoneVerificationActivity; it holds the activity and leaves how the
 * screen closes to exitActivity.
 */
package com.brataren.client.activity.user;

import android.view.View;

class EmailPhoneBackListener implements View.OnClickListener {
  final EmailPhoneVerificationActivity activity;

  EmailPhoneBackListener(EmailPhoneVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The click closes the screen through exitActivity.
    this.activity.exitActivity();
  }
}
