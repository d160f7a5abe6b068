/*
 * Calls FadebackActivity.submit on click, with the butterknife debouncing base class dropping
 * repeat taps that arrive in quick succession.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FadebackSubmitListener extends DebouncingOnClickListener {
  final FadebackActivity$$ViewBinder binder;
  final FadebackActivity activity;

  FadebackSubmitListener(FadebackActivity$$ViewBinder binder,
      FadebackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.submit();
  }
}
