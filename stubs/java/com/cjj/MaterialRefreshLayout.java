// Stand-in for cjj's MaterialRefreshLayout library, com.cjj.MaterialRefreshLayout, written from the app's calls: a
// FrameLayout whose content follows a downward drag made while the content is scrolled to its top; released past
// 64dp it stays pulled down, is refreshing and calls the listener's onRefresh, until finishRefresh puts it back. It
// draws no wave or progress circle and has no load-more (the app never switches it on).
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MaterialRefreshLayout extends FrameLayout {
    private final float threshold;
    private final int touchSlop;
    private MaterialRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 64 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
        pullContent(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || getChildCount() == 0) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop
                && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || getChildCount() == 0) {
            return false;
        }
        float pulled = Math.max(0, ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                pullContent(pulled);
                break;
            case MotionEvent.ACTION_UP:
                refreshing = pulled >= threshold;
                pullContent(refreshing ? threshold : 0);
                if (refreshing && listener != null) {
                    listener.onRefresh(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pullContent(0);
                break;
        }
        return true;
    }

    private void pullContent(float distance) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(distance);
        }
    }
}
