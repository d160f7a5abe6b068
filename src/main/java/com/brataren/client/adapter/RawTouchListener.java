/*
 * Records each touch's raw screen coordinates in the adapter's startX and startY, where
 * PopupLongClickListener reads them to place its popup.
 */
package com.brataren.client.adapter;

import android.view.MotionEvent;
import android.view.View;

class RawTouchListener implements View.OnTouchListener{
    final ProductHeaderHolder owner;

    final AnswerDetailAdapter adapterRef;

    RawTouchListener(ProductHeaderHolder owner, AnswerDetailAdapter adapterRef) {
        this.owner = owner;
        this.adapterRef = adapterRef;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.adapter.startX = event.getRawX();
        owner.adapter.startY = event.getRawY();
        // Returns false so the touch still reaches the view's click and long-click handling.
        return false;
    }

}
