/*
 * Sends a click on its view to ChangePwdActivity.back, with butterknife's debouncing base class
 * filtering rapid repeat taps before doClick is reached.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePwdBackListener extends DebouncingOnClickListener {
  final ChangePwdActivity$$ViewBinder binder;
  final ChangePwdActivity activity;

  ChangePwdBackListener(ChangePwdActivity$$ViewBinder binder,
      ChangePwdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.back();
  }
}
