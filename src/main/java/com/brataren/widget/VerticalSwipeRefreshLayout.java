package com.brataren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cjj.MaterialRefreshLayout;

/**
 * A pull-to-refresh layout that leaves sideways drags (a banner pager, say) to its content: only a drag
 * more down than across can start a refresh.
 */
public class VerticalSwipeRefreshLayout extends MaterialRefreshLayout {

    private float downX;
    private float downY;

    public VerticalSwipeRefreshLayout(Context context) {
        super(context);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** Stops the refresh spinner, as finishRefresh does. */
    public void finishRefreshing() {
        finishRefresh();
    }

    /** Stops the refresh spinner, as finishRefresh does. */
    public void stopRefreshing() {
        finishRefresh();
    }
}
