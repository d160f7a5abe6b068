/*
 * Opens the verification method bottom sheet when tapped. It hides the keyboard first and skips
 * showing the sheet while a request is loading.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.activity.LoadState;

class EmailPhoneBottomSheetListener implements View.OnClickListener {
  final EmailPhoneVerificationActivity activity;

  EmailPhoneBottomSheetListener(EmailPhoneVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.hideKeyboard();
    if (activity.loadState != LoadState.loading) {
      activity.bottomsheet.showWithSheetView(activity.bottomSheetView);
    }
  }
}
