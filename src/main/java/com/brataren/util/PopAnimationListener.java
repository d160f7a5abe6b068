/*
 * Forwards the start and end of the exit animation to the owning popup's start and end listeners.
 * Both are called without a null check, so both must be set; repeats are ignored.
 */
package com.brataren.util;

import android.view.animation.Animation;

class PopAnimationListener implements Animation.AnimationListener {
    private final AnimatedPopupView owner;

    PopAnimationListener(AnimatedPopupView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.startListener.onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.endListener.onAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
