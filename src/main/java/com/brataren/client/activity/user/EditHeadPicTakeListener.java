/*
 * Calls EditHeadPicActivity.take when its view is tapped, with butterknife's debouncing base class
 * discarding repeat taps that come too quickly.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditHeadPicTakeListener extends DebouncingOnClickListener {
  final EditHeadPicActivity$$ViewBinder binder;
  final EditHeadPicActivity activity;

  EditHeadPicTakeListener(EditHeadPicActivity$$ViewBinder binder,
      EditHeadPicActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.take();
  }
}
