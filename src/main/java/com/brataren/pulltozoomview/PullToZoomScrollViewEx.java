package com.brataren.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A ScrollView holding a zoom header (see ZoomHeader) above the content view: pulled down at the top,
 * the header's zoom view grows, and springs back when let go. The listener hears each scroll.
 */
public class PullToZoomScrollViewEx extends ScrollView {

    private final ZoomHeader header;
    private final LinearLayout root;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new ZoomHeader(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header.container);
        addView(root);
    }

    public void setHeaderView(View headerView) {
        header.setHeaderView(headerView);
    }

    public void setZoomView(View zoomView) {
        header.setZoomView(zoomView);
    }

    public void setScrollContentView(View contentView) {
        root.addView(contentView);
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        header.setLayoutParams(params);
    }

    public void setSlideYDistanceListener(ScrollProgressListener listener) {
        header.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (header.listener != null) {
            header.listener.onScrollProgress(t);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean wasPulling = header.pulling;
        if (!header.onTouch(ev, getScrollY() == 0)) {
            return super.dispatchTouchEvent(ev);
        }
        if (!wasPulling) {
            // The scroll view and its children drop the touch the zoom has taken.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
        return true;
    }
}
