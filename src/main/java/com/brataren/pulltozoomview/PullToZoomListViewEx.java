package com.brataren.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView whose first row is a zoom header (see ZoomHeader): pulled down at the top of the list,
 * the header's zoom view grows, and springs back when let go.
 */
public class PullToZoomListViewEx extends ListView {

    private final ZoomHeader header;

    public PullToZoomListViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new ZoomHeader(context);
        addHeaderView(header.container);
    }

    public void setHeaderView(View headerView) {
        header.setHeaderView(headerView);
    }

    public void setZoomView(View zoomView) {
        header.setZoomView(zoomView);
    }

    public void setHeaderViewSize(int width, int height) {
        header.setLayoutParams(new AbsListView.LayoutParams(width, height));
    }

    public ListView getPullRootView() {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean wasPulling = header.pulling;
        boolean atTop = getFirstVisiblePosition() == 0 && header.container.getTop() >= 0;
        if (!header.onTouch(ev, atTop)) {
            return super.dispatchTouchEvent(ev);
        }
        if (!wasPulling) {
            // The list and its rows drop the touch the zoom has taken.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        return true;
    }
}
