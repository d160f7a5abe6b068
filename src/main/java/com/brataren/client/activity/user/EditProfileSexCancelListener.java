/*
 * Cancel button handler for the sex choice dialog: it only cancels the dialog, leaving the profile
 * and load state unchanged.
 */
package com.brataren.client.activity.user;

import android.content.DialogInterface;

class EditProfileSexCancelListener implements DialogInterface.OnClickListener {
  final EditProfileActivity activity;

  EditProfileSexCancelListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
