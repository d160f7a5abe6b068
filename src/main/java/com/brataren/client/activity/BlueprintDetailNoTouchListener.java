/*
 * Touch listener that returns true for every event, so the view consumes all touches and they
 * never reach its own handling or the views behind it.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class BlueprintDetailNoTouchListener implements View.OnTouchListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailNoTouchListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
