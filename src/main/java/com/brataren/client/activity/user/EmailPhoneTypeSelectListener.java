/*
 * Switches the verification method from the bottom sheet. It closes the sheet, maps the tapped
 * view to type 1, 2 or 3, and stops any countdown. It then resets state and rebuilds the views.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;

class EmailPhoneTypeSelectListener implements View.OnClickListener {
  final EmailPhoneVerificationActivity activity;

  EmailPhoneTypeSelectListener(EmailPhoneVerificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.bottomsheet.isSheetShowing()) {
      activity.bottomsheet.dismissSheet();
    }

    switch (v.getId()) {
      case R.id.tv_phone:
        activity.verifyType = 1;
        break;
      case R.id.tv_email:
        activity.verifyType = 2;
        break;
      case R.id.tv_password:
        activity.verifyType = 3;
        break;
      // An unknown id leaves verifyType as it was, but the reset below still runs.
      default:
        break;
    }

    // Cancelling first stops a running countdown from rewriting the button after the views are
    // rebuilt for the new type.
    activity.countDownTimer.cancel();
    activity.initState();
    activity.setupViews();
  }
}
