/*
 * On a long press, vibrates for the configured time and opens an action popup anchored on
 * descriptionText at the touch point the activity's touch listeners last stored in downX and
 * downY.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.client.AppConfig;
import com.brataren.util.FeedbackUtils;
import com.brataren.widget.ActionPopupWindow;

class AboutBrandLongClickListener2 implements View.OnLongClickListener {

    final AboutBrandActivity activity;

    AboutBrandLongClickListener2(AboutBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        FeedbackUtils.vibrate(activity, AppConfig.longPressVibrateMillis);

        // show quick action
        final ActionPopupWindow dialog = new ActionPopupWindow();
        dialog.setOnItemClickCallback(new AboutBrandShareDialogListener(this, dialog));
        dialog.show(activity, activity.descriptionText, 0, activity.downX, activity.downY);

        // Returning false reports the long press as not consumed.
        return false;
    }
}
