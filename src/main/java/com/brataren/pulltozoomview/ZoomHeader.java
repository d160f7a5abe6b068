package com.brataren.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The header of the pull-to-zoom views: a frame with the zoom view (stretched to fill it) under the
 * header view. Pulling down while the content is at its top makes the frame taller by half the pull,
 * so the zoom view grows; let go, the frame shrinks back to its height.
 */
class ZoomHeader {

    final FrameLayout container;
    int height;
    boolean pulling;
    ScrollProgressListener listener;
    private float lastY;

    ZoomHeader(Context context) {
        container = new FrameLayout(context);
    }

    void setZoomView(View zoomView) {
        container.addView(zoomView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    void setHeaderView(View headerView) {
        container.addView(headerView);
    }

    void setLayoutParams(ViewGroup.LayoutParams params) {
        container.setLayoutParams(params);
        height = params.height;
    }

    private void stretch(int newHeight) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = newHeight;
        container.setLayoutParams(params);
    }

    /** True when the touch is taken for the zoom; atTop tells whether the content is at its top. */
    boolean onTouch(MotionEvent ev, boolean atTop) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!pulling && !(dy > 0 && atTop)) {
                    return false;
                }
                if (!pulling && listener != null) {
                    listener.onPullDownChanged(false);
                }
                pulling = true;
                lastY -= dy - 2 * (int) (dy / 2);
                stretch(Math.max(height, container.getHeight() + (int) (dy / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) {
                    return false;
                }
                pulling = false;
                ValueAnimator animator = ValueAnimator.ofInt(container.getHeight(), height);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        stretch((Integer) animation.getAnimatedValue());
                    }
                });
                animator.start();
                if (listener != null) {
                    listener.onPullDownChanged(true);
                }
                return true;
        }
        return pulling;
    }
}
