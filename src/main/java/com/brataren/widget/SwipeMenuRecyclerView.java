package com.brataren.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A RecyclerView whose rows are SwipeMenuLayouts. It holds what the rows share: the interpolators their
 * menus open and close with, and the swipe direction (1: the menu sits right of the row and a swipe to
 * the left reveals it; -1: it sits left and a swipe to the right reveals it).
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    private Interpolator openInterpolator;
    private Interpolator closeInterpolator;
    int swipeDirection = 1;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }

    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
        // Open rows close, and each row moves its menu to the new side.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.scrollTo(0, 0);
            child.requestLayout();
        }
    }
}
