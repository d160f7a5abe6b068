/*
 * Stores the raw screen coordinates of each touch in the activity for the long-press popup. It
 * returns false so the touch still reaches the view.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class AboutBrandTouchListener implements View.OnTouchListener {

    final AboutBrandActivity activity;

    AboutBrandTouchListener(AboutBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.downX = event.getRawX();
        activity.downY = event.getRawY();
        return false;
    }
}
