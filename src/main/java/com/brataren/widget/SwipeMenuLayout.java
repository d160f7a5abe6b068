/*
 * Turns a FrameLayout into a row that slides sideways over a menu by scrolling its own content
 * rather than moving its children. Touches pass through onInterceptTouchEvent until a move is
 * clearly sideways. From then on, onTouchEvent drags the scroll offset, clamped between zero and
 * the menu width times the direction read from the parent SwipeMenuRecyclerView. On release, the
 * offset picks open or closed, and a Scroller animates there, advanced frame by frame in
 * computeScroll. downX, downY and lastX are shared by both touch methods, so each gesture's
 * ACTION_DOWN resets them.
 */
package com.brataren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A list row with a menu behind it: child 0 is the row, child 1 the menu, laid out just outside the
 * row on the side the SwipeMenuRecyclerView's swipe direction gives. A sideways drag pulls the menu in;
 * let go past half its width it opens fully, otherwise it closes. A row taken off the list closes.
 */
public class SwipeMenuLayout extends FrameLayout {

    /**
     * Distance in pixels a finger may move before it counts as a drag, scaled to the screen by
     * ViewConfiguration.
     */
    private final int touchSlop;
    /**
     * Replaced by each smoothScrollTo, so a new animation drops the running one; null until the
     * first release.
     */
    private Scroller scroller;
    /**
     * A null interpolator leaves the Scroller with its own default curve.
     */
    private Interpolator openInterpolator;
    private Interpolator closeInterpolator;
    private boolean swipeEnable = true;
    /**
     * Set once startsDrag passes and kept until the finger lifts; while it is true, the intercept
     * claims the gesture and moves scroll the row.
     */
    private boolean dragging;
    private float downX;
    private float downY;
    /**
     * X of the last handled move; each move scrolls by the distance from here, not from downX.
     */
    private float lastX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }

    /**
     * Falls back to 1 (menu on the right) when the row is not inside a SwipeMenuRecyclerView.
     */
    private int direction() {
        return getParent() instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) getParent()).swipeDirection : 1;
    }

    /**
     * Zero with a single child, so the clamp range and the open target both collapse to 0 and a
     * drag cannot move the row.
     */
    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // Direction 1 puts the menu's left edge at the row's right edge, and -1 puts its right
            // edge at 0. For a 1080-wide row and a 200-wide menu, direction 1 lays the menu at
            // 1080–1280, and scrollX 200 brings it into view.
            int menuLeft = direction() == 1 ? getWidth() : -menu.getMeasuredWidth();
            menu.layout(menuLeft, menu.getTop(), menuLeft + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    /** True once a move is more sideways than up or down and longer than the touch slop. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        return swipeEnable && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsDrag(ev)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Keeps the parent list from taking the rest of the gesture as a vertical
                    // scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // True takes the gesture away from the child under the finger, so the later moves reach
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A touch that began where no child consumed it arrives here without the intercept
                // having claimed it, so the drag may start here too.
                if (!dragging && startsDrag(ev)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Allowed scrollX runs from min(limit,0) to max(limit,0). With direction 1 and
                    // menu 200, a finger moving from 500 to 450 takes scrollX from 0 to 50; it
                    // stops at 200 going left and at 0 going right. Direction -1 gives -200..0.
                    int limit = direction() * menuWidth();
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(Math.min(x, Math.max(limit, 0)), Math.min(limit, 0)), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Compares the magnitude, so both directions use the same test. With a 200
                    // menu, a release at 120 opens and a release at 80 closes.
                    if (Math.abs(getScrollX()) > menuWidth() / 2) {
                        smoothScrollTo(direction() * menuWidth(), openInterpolator);
                    } else {
                        smoothScrollTo(0, closeInterpolator);
                    }
                    return true;
                }
                break;
        }
        super.onTouchEvent(ev);
        // Kept so the moves of a touch that began on a plain part of the row still come here.
        return true;
    }

    private void smoothScrollTo(int x, Interpolator interpolator) {
        scroller = new Scroller(getContext(), interpolator);
        // Runs 350 ms from the current offset over the remaining distance.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 350);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; computeScrollOffset turns false once the
        // animation ends, which stops the loop.
        if (scroller != null && scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Asks for another frame so this runs again.
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Aborted before the reset so computeScroll cannot pull the row back open; a recycled row
        // returns closed.
        if (scroller != null) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
    }
}
