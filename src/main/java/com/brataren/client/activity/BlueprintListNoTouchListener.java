/*
 * Touch listener that consumes every event it gets, so touches on the blueprint list's view never
 * reach the view itself or the views behind it.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class BlueprintListNoTouchListener implements View.OnTouchListener {

    final BlueprintListActivity activity;

    BlueprintListNoTouchListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
