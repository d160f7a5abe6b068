/*
 * Callback run when an AnimatedPopupView's exit animation starts.
 */
package com.brataren.util;

public interface OnAnimationStartListener {
    void onAnimationStart();
}
