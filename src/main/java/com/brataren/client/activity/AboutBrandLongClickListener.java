/*
 * Handles a long press on the About Brand screen. It vibrates for the configured time, then shows
 * an action popup anchored to the activity's description text at the last recorded touch point
 * (downX, downY). A pick in that popup goes to AboutBrandShareCallback, which gets both this
 * listener and the popup.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.client.AppConfig;
import com.brataren.util.FeedbackUtils;
import com.brataren.widget.ActionPopupWindow;

class AboutBrandLongClickListener implements View.OnLongClickListener {

    final AboutBrandActivity activity;

    AboutBrandLongClickListener(AboutBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        FeedbackUtils.vibrate(activity, AppConfig.longPressVibrateMillis);
        ActionPopupWindow window = new ActionPopupWindow();
        window.setOnItemClickCallback(new AboutBrandShareCallback(this, window));

        window.show(activity, activity.descriptionText, 0, activity.downX, activity.downY);
        // Returning false leaves the long press unconsumed, so the view's own handling still runs.
        return false;
    }
}
