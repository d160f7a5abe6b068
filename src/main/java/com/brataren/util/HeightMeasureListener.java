/*
 * Records an AnimatedPopupView's inflated view height after the first global layout pass, then
 * unregisters itself so later layouts don't overwrite popupHeight.
 */
package com.brataren.util;

import android.view.ViewTreeObserver;

class HeightMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final AnimatedPopupView owner;

    HeightMeasureListener(AnimatedPopupView owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.popupHeight = owner.popView.getMeasuredHeight();
        owner.popView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
