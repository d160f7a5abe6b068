/*
 * Sizes the video container to full width with a 16:9 height based on screenWidth, then loads
 * videoUrl into the video view and gives it focus.
 */
package com.brataren.client.activity;

import android.view.ViewGroup;

class VideoDetailPlayerSetupRunnable implements Runnable {

    final VideoDetailActivity activity;

    VideoDetailPlayerSetupRunnable(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Height is 9/16 of screenWidth. Example: 1080 gives 607.5, which the int cast truncates
        // to 607.
        activity.videoHeight = (int) (activity.screenWidth * 9.0f / 16.0f);
        ViewGroup.LayoutParams lp = activity.videoContainer.getLayoutParams();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = activity.videoHeight;

        // Setting the params back applies the new height; changing lp alone does not trigger a
        // relayout.
        activity.videoContainer.setLayoutParams(lp);

        // Uses whatever videoUrl holds when the runnable runs.
        activity.videoView.setVideoPath(activity.videoUrl);
        activity.videoView.requestFocus();
    }
}
