package com.brataren.widget;

/**
 * Told by SlideViewLayout when its hidden area is revealed (true) or hidden again (false).
 */
public interface OnVisibilityChangeListener {
    void onVisibilityChange(boolean visible);
}
