/*
 * Applies the email entered in the profile dialog. The text goes into the activity's editValue.
 * Empty input is dropped without a toast, and malformed addresses get a toast. A valid address is
 * sent as a profile update, then the activity is marked loading.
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

class EditProfileEmailDialogListener implements DialogInterface.OnClickListener {
  final EditProfileActivity activity;
  final EditText editText;

  EditProfileEmailDialogListener(EditProfileActivity activity,
      EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.editValue = editText.getText().toString();
    if (StringUtils.isEmpty(activity.editValue)) {
      return;
    }

    if (!StringUtils.isValidEmail(activity.editValue)) {
      ToastUtils.showToast(activity, activity.getString(R.string.setting_profile_edit_error_email_invalid));
      return;
    }

    RequestEditProfile profile = activity.buildProfileRequest();
    profile.setEmail(activity.editValue);
    // 104 tags this request for the activity's messageHandler; the nickname, sex and signature
    // dialogs pass 101, 102 and 103.
    ApiService.getInstance(activity).modifyProfile(activity.messageHandler, profile, 104);
    activity.loadState = LoadState.loading;
  }
}
