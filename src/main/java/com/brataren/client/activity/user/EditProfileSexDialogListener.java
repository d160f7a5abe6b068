/*
 * Saves the sex picked in the profile dialog by storing it on the activity, sending a profile
 * update tagged 102 and marking the activity loading.
 */
package com.brataren.client.activity.user;

import android.content.DialogInterface;

import com.brataren.net.ApiService;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestEditProfile;

class EditProfileSexDialogListener implements DialogInterface.OnClickListener {
  final EditProfileActivity activity;

  EditProfileSexDialogListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog's which index is used as the sex value unchanged, so the option order in the
    // dialog decides what is sent.
    activity.newSex = which;
    RequestEditProfile profile = activity.buildProfileRequest();
    profile.setSex(activity.newSex);
    ApiService.getInstance(activity).modifyProfile(activity.messageHandler, profile, 102);
    activity.loadState = LoadState.loading;
  }
}
