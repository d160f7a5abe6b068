/*
 * Clears the single input field of the verification screen, which holds a phone, email or password
 * depending on the verification type.
 */
package com.brataren.client.activity.user;

import android.view.View;

class EmailPhoneClearListener implements View.OnClickListener {
  final EmailPhoneVerificationActivity activity;

  EmailPhoneClearListener(EmailPhoneVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.editPhoneEmail.setText("");
  }
}
