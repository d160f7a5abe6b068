package com.brataren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of a screen whose window is resized for the soft keyboard: when it loses more than a
 * quarter of its height the keyboard has shown (-3), when it gets it back the keyboard has hidden (-2).
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    private KeyboardStateListener listener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change of width is a rotation, not the keyboard.
        if (listener != null && oldh != 0 && w == oldw && Math.abs(h - oldh) > Math.max(h, oldh) / 4) {
            listener.onKeyboardStateChanged(h < oldh ? -3 : -2);
        }
    }
}
