/*
 * Callback run when an AnimatedPopupView's exit animation ends.
 */
package com.brataren.util;

public interface OnAnimationEndListener {
    void onAnimationEnd();
}
