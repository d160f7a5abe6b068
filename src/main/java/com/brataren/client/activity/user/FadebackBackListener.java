/*
 * Sends a click on its view to FadebackActivity.back, with butterknife's debouncing base class
 * filtering rapid repeat taps before doClick is reached.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FadebackBackListener extends DebouncingOnClickListener {
  final FadebackActivity$$ViewBinder binder;
  final FadebackActivity activity;

  FadebackBackListener(FadebackActivity$$ViewBinder binder,
      FadebackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.back();
  }
}
