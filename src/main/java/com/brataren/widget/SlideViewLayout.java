package com.brataren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A row with a hidden action (the website row's delete button). open() reveals it and close() hides it,
 * and so does a swipe across the row, to the left and to the right; the listener shows or hides the
 * action.
 */
public class SlideViewLayout extends RelativeLayout {

    private final int touchSlop;
    private OnVisibilityChangeListener listener;
    private float downX;
    private boolean slid;

    public SlideViewLayout(Context context) {
        this(context, null);
    }

    public SlideViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideOnClickListener(OnVisibilityChangeListener listener) {
        this.listener = listener;
    }

    public void open() {
        if (listener != null) {
            listener.onVisibilityChange(true);
        }
    }

    public void close() {
        if (listener != null) {
            listener.onVisibilityChange(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            slid = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            slid = true;
            if (ev.getX() < downX) {
                open();
            } else {
                close();
            }
            // The rest of the swipe stops here.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        if (!slid) {
            onInterceptTouchEvent(ev);
        }
        return true;
    }
}
