/*
 * Consumes every touch event by returning true, so touches on the overlay container don't reach
 * views behind it.
 */
package com.brataren.util;

import android.view.MotionEvent;
import android.view.View;

class TouchInterceptListener implements View.OnTouchListener {
    private final OverlayPanel owner;

    TouchInterceptListener(OverlayPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
