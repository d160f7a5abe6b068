/*
 * Completion listener that only logs a debug line when playback ends; it changes nothing on the
 * activity.
 */
package com.brataren.client.activity;

import android.media.MediaPlayer;

import com.brataren.util.Logger;

class VideoDetailReplayCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoDetailActivity activity;

    VideoDetailReplayCompletionListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.debug("VideoDetailActivity", "onCompletion ");
    }
}
