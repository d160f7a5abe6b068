package com.brataren.widget;

/**
 * Told by KeyboardListenRelativeLayout when the soft keyboard shows (-3) or hides (-2).
 */
public interface KeyboardStateListener {
    void onKeyboardStateChanged(int state);
}
