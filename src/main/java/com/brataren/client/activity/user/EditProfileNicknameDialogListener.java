/*
 * Applies the nickname typed into the profile dialog. It stores the text on the activity, rejects
 * empty or out-of-range input, and sends a profile update tagged 101. After that it marks the
 * activity loading.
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

class EditProfileNicknameDialogListener implements DialogInterface.OnClickListener {
  final EditProfileActivity activity;
  final EditText editText;

  EditProfileNicknameDialogListener(EditProfileActivity activity,
      EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.editValue = editText.getText().toString();
    // Empty input returns with no toast and no request. A 3-character name such as abc, or a
    // 25-character one, fails the length check and gets the size toast.
    if (StringUtils.isEmpty(activity.editValue)) {
      return;
    }

    // 校验昵称长度 (4 - 20)
    if (!StringUtils.isLengthInRange(activity.editValue, 4, 20)) {
      ToastUtils.showToast(activity, activity.getString(R.string.setting_profile_edit_error_nickname_size));
      return;
    }

    // 提交修改昵称请求
    RequestEditProfile profile = activity.buildProfileRequest();
    profile.setNickName(activity.editValue);
    ApiService.getInstance(activity).modifyProfile(activity.messageHandler, profile, 101);
    // Loading is set only after the request is queued, so rejected input leaves loadState as it
    // was.
    activity.loadState = LoadState.loading;
  }
}
