/*
 * Records the raw screen coordinates of each touch on a picture image into the adapter, where the
 * long-click listeners use them to place their popups. It returns false, so the event still goes
 * on to click and long-click handling.
 */
package com.brataren.client.adapter;

import android.view.MotionEvent;
import android.view.View;

class PictureTextTouchListener implements View.OnTouchListener {
    final PictureAdapter adapter;

    PictureTextTouchListener(PictureAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent me) {
        adapter.touchX = me.getRawX();
        adapter.touchY = me.getRawY();
        return false;
    }
}
