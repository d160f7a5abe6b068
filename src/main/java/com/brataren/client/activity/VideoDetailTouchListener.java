/*
 * Hides the guide overlay on any touch, and returns false so the touch still reaches the view
 * underneath.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class VideoDetailTouchListener implements View.OnTouchListener {
    final VideoDetailActivity activity;

    VideoDetailTouchListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.guideOverlay.setVisibility(View.GONE);
        return false;
    }
}
