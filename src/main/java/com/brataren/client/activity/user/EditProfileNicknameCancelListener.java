/*
 * Cancel button handler for the nickname edit dialog: it only cancels the dialog, leaving the
 * profile and load state unchanged.
 */
package com.brataren.client.activity.user;

import android.content.DialogInterface;

class EditProfileNicknameCancelListener implements DialogInterface.OnClickListener {
  final EditProfileActivity activity;

  EditProfileNicknameCancelListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
