/*
 * Saves each touch's raw screen position in downX and downY, the popup anchor, and returns false
 * so normal touch handling continues.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class AboutBrandTouchPositionListener implements View.OnTouchListener {

    final AboutBrandActivity activity;

    AboutBrandTouchPositionListener(AboutBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.downX = event.getRawX();
        activity.downY = event.getRawY();
        return false;
    }
}
