/*
 * Calls EditProfileActivity.setNickname on click, with butterknife's debouncing base class
 * filtering out rapid repeated taps before doClick runs.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditProfileNicknameListener extends DebouncingOnClickListener {
  final EditProfileActivity$$ViewBinder binder;
  final EditProfileActivity activity;

  EditProfileNicknameListener(EditProfileActivity$$ViewBinder binder,
      EditProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.setNickname();
  }
}
