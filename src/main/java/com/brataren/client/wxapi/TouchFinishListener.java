/*
 * Finishes the given WXEntryActivity on any touch of the view it is set on, returning false so the
 * event is not consumed.
 */
package com.brataren.client.wxapi;

import android.view.MotionEvent;
import android.view.View;

class TouchFinishListener implements View.OnTouchListener {

    final WXEntryActivity activity;

    TouchFinishListener(WXEntryActivity a){
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        return false;
    }
}
