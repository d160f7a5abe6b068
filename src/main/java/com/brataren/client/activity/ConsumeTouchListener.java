/*
 * Touch handler that consumes every touch event it receives by returning true, so the view it is
 * attached to passes no touches on.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements  View.OnTouchListener {

    final NewHomePageActivity activity;

    ConsumeTouchListener(NewHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
