/*
 * Forwards a click to EditHeadPicActivity.pick through butterknife's debouncing base class, which
 * discards repeat taps arriving in quick succession.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditHeadPicPickListener extends DebouncingOnClickListener {
  final EditHeadPicActivity$$ViewBinder binder;
  final EditHeadPicActivity activity;

  EditHeadPicPickListener(EditHeadPicActivity$$ViewBinder binder,
      EditHeadPicActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.pick();
  }
}
