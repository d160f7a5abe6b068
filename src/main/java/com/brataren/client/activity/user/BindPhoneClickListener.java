/*
 * Plain click listener, without debouncing, that asks the bind phone or email screen to close
 * itself through closeActivity.
 */
package com.brataren.client.activity.user;

import android.view.View;

class BindPhoneClickListener implements View.OnClickListener {
  final BindPhoneOrEmailActivity activity;

  BindPhoneClickListener(BindPhoneOrEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    this.activity.closeActivity();
  }
}
