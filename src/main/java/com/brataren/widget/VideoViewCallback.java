/*
 * Hears from a UniversalVideoView of fullscreen changes, of actual starts and pauses, and of
 * buffering starting and ending.
 */
package com.brataren.widget;

import android.media.MediaPlayer;

/**
 * Player events of a UniversalVideoView.
 */
public interface VideoViewCallback {
    void onFullscreenChanged(boolean isFullscreen);

    void onVideoPaused(MediaPlayer mediaPlayer);

    void onVideoStarted(MediaPlayer mediaPlayer);

    void onBufferingStarted(MediaPlayer mediaPlayer);

    void onBufferingEnded(MediaPlayer mediaPlayer);
}
