/*
 * Applies the signature typed into the profile dialog. It stores the text on the activity, rejects
 * text over the length limit with a toast, and sends a profile update tagged 103. It then marks
 * the activity loading.
 */
package com.brataren.client.activity.user;

import android.content.DialogInterface;
import android.widget.EditText;

import com.brataren.net.ApiService;
import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestEditProfile;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

class EditProfileSignatureDialogListener implements DialogInterface.OnClickListener {
  final EditProfileActivity activity;
  final EditText editText;

  EditProfileSignatureDialogListener(EditProfileActivity activity,
      EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.editValue = editText.getText().toString();
    if (StringUtils.isEmpty(activity.editValue)) {
      // Unlike the nickname and email dialogs, empty input is not dropped, so submitting a blank
      // field sends an empty signature.
      activity.editValue = "";
    }

    // A 200-character entry fails this check, shows the size toast and sends nothing.
    if (!StringUtils.isWithinLength(activity.editValue, 140)) {
      ToastUtils.showToast(activity, activity.getString(R.string.setting_profile_edit_error_desc_size));
      return;
    }

    RequestEditProfile profile = activity.buildProfileRequest();
    profile.setSignature(activity.editValue);
    ApiService.getInstance(activity).modifyProfile(activity.messageHandler, profile, 103);
    activity.loadState = LoadState.loading;
  }
}
