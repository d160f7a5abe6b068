/*
 * Returning true for every event consumes the touch, so the view's own onTouchEvent is never
 * called for touches on it.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {

     final AnswerDetailActivity activity;

    TouchBlockListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
