/*
 * Records the raw screen coordinates of each touch on a description text into the adapter, where
 * the long-click listeners use them to place their popups. It returns false, so the event still
 * goes on to long-click handling.
 */
package com.brataren.client.adapter;

import android.view.MotionEvent;
import android.view.View;

class PictureTouchListener implements View.OnTouchListener {
    final PictureAdapter adapter;

    PictureTouchListener(PictureAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent me) {
        adapter.touchX = me.getRawX();
        adapter.touchY = me.getRawY();
        return false;
    }
}
