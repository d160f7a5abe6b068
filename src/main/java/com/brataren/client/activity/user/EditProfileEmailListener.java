package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a rapid double tap opens setEmail only once.
 */
class EditProfileEmailListener extends DebouncingOnClickListener {
  final EditProfileActivity$$ViewBinder binder;
  final EditProfileActivity activity;

  EditProfileEmailListener(EditProfileActivity$$ViewBinder binder,
      EditProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.setEmail();
  }
}
