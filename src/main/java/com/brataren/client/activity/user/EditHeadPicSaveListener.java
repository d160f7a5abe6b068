/*
 * Calls EditHeadPicActivity.save on click, with the butterknife debouncing base class filtering
 * out rapid repeated taps before doClick runs.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditHeadPicSaveListener extends DebouncingOnClickListener {
  final EditHeadPicActivity$$ViewBinder binder;
  final EditHeadPicActivity activity;

  EditHeadPicSaveListener(EditHeadPicActivity$$ViewBinder binder,
      EditHeadPicActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.save();
  }
}
