/*
 * Listens for the end of playback, writes a debug log line and does nothing else; no state on the
 * activity changes.
 */
package com.brataren.client.activity;

import android.media.MediaPlayer;

import com.brataren.util.Logger;

class VideoDetailCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoDetailActivity activity;

    VideoDetailCompletionListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.debug("VideoDetailActivity", "onCompletion ");
    }
}
