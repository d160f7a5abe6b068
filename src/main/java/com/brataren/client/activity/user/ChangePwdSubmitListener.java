/*
 * Runs ChangePwdActivity.changePwd when its view is clicked, with the debouncing base class
 * filtering rapid repeat taps before doClick.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePwdSubmitListener extends DebouncingOnClickListener {
  final ChangePwdActivity$$ViewBinder binder;
  final ChangePwdActivity activity;

  ChangePwdSubmitListener(ChangePwdActivity$$ViewBinder binder,
      ChangePwdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.changePwd();
  }
}
