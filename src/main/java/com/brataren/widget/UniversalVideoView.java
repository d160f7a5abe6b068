/*
 * Drives one MediaPlayer at a time. Each setVideoPath creates the player and release frees it. The
 * view serves as that player's prepared, completion, error and info listener and as its own
 * surface holder's callback. Play and seek requests made before preparation are stored in
 * playRequested and seekWhenPrepared, and onPrepared applies them. The prepared flag guards the
 * player calls in play, pause, seek and the getters. State changes end in the controller's update,
 * showLoading or showError, and play, pause, buffering and fullscreen also reach the
 * VideoViewCallback.
 */
package com.brataren.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Plays a video file or URL with the framework's MediaPlayer onto this surface. playVideo may come
 * before the video is ready: it then starts as soon as it is, at the position given to seekToPosition.
 * The media controller shows the state; the callback hears of play, pause, buffering and fullscreen.
 */
public class UniversalVideoView extends SurfaceView implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener {

    /**
     * Null before the first load and after release.
     */
    private MediaPlayer player;
    /**
     * True from onPrepared until release.
     */
    private boolean prepared;
    /**
     * The wish to play, kept across preparation; cleared by pause, stop and completion.
     */
    private boolean playRequested;
    /**
     * Position in milliseconds held while unprepared. setVideoPath leaves it unchanged, so a
     * position set before a load applies to that load; stopPlayback zeroes it.
     */
    private int seekWhenPrepared;
    private boolean fullscreen;
    private UniversalMediaController controller;
    private VideoViewCallback callback;
    private MediaPlayer.OnCompletionListener completionListener;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the player's display follow the surface's lifetime through surfaceCreated and
        // surfaceDestroyed.
        getHolder().addCallback(this);
    }

    public void setMediaController(UniversalMediaController controller) {
        this.controller = controller;
        // Links both ways, so the controller's buttons and poller act on this view.
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    /** Loads the video; a pending playVideo still applies. A bad path shows the controller's error. */
    public void setVideoPath(String path) {
        // Frees any previous player and resets prepared, so the new player starts unprepared.
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        // a holder that has no surface yet (the test host's) gets the display in surfaceCreated
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            player.setDisplay(getHolder());
        }
        try {
            player.setDataSource(path);
            // Returns at once; the outcome comes later through onPrepared or onError.
            player.prepareAsync();
            if (controller != null) {
                controller.showLoading(true);
            }
        } catch (IOException | IllegalArgumentException e) {
            // setDataSource failures land here; the player stays unprepared, so playVideo only
            // records the request.
            if (controller != null) {
                controller.showError();
            }
        }
    }

    public void playVideo() {
        // Recorded before the check, so an unprepared video starts as soon as onPrepared runs.
        playRequested = true;
        if (prepared) {
            player.start();
            if (callback != null) {
                callback.onVideoStarted(player);
            }
        }
        // playVideo and pauseVideo may come (from onResume) before a controller is set.
        if (controller != null) {
            controller.update();
        }
    }

    public void pauseVideo() {
        playRequested = false;
        // Checking isPlaying means the callback hears only of an actual pause.
        if (prepared && player.isPlaying()) {
            player.pause();
            if (callback != null) {
                callback.onVideoPaused(player);
            }
        }
        if (controller != null) {
            controller.update();
        }
    }

    /** Stops and drops the video, before another is loaded. */
    public void stopPlayback() {
        // Clears the stored requests after freeing the player, so the next load neither starts by
        // itself nor seeks to the old position.
        release();
        playRequested = false;
        seekWhenPrepared = 0;
    }

    public boolean isVideoPlaying() {
        return prepared && player.isPlaying();
    }

    public int getCurrentPosition() {
        // Before preparation, reports the stored seek target, so the seek bar shows where playback
        // will begin.
        return prepared ? player.getCurrentPosition() : seekWhenPrepared;
    }

    int getDuration() {
        // Zero before preparation, which makes the seek bar's range 0.
        return prepared ? player.getDuration() : 0;
    }

    public void seekToPosition(int msec) {
        if (prepared) {
            player.seekTo(msec);
        } else {
            // Applied once, in onPrepared.
            seekWhenPrepared = msec;
        }
    }

    public void setFullscreen(boolean fullscreen) {
        // Only records the flag and tells the callback and the controller; this view changes no
        // layout itself.
        this.fullscreen = fullscreen;
        if (callback != null) {
            callback.onFullscreenChanged(fullscreen);
        }
        controller.update();
    }

    boolean isFullscreen() {
        return fullscreen;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Reset even when there was no player, so the getters fall back to their unprepared
        // values.
        prepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (controller != null) {
            controller.showLoading(false);
        }
        // Position 0 is where playback starts anyway, so no seek is needed.
        if (seekWhenPrepared > 0) {
            mp.seekTo(seekWhenPrepared);
        }
        if (playRequested) {
            // playVideo starts the player, tells the callback and updates the controller.
            playVideo();
        } else if (controller != null) {
            controller.update();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Cleared so update shows the play label and the poller stops after one last run.
        playRequested = false;
        if (controller != null) {
            controller.update();
        }
        if (completionListener != null) {
            completionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (controller != null) {
            controller.showError();
        }
        // True tells MediaPlayer the error is handled, so it does not go on to call onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            // The start and end of buffering toggle the same spinner and pick the matching
            // callback.
            boolean started = what == MediaPlayer.MEDIA_INFO_BUFFERING_START;
            if (controller != null) {
                controller.showLoading(started);
            }
            if (callback != null) {
                if (started) {
                    callback.onBufferingStarted(mp);
                } else {
                    callback.onBufferingEnded(mp);
                }
            }
        }
        // False leaves every info event marked as not handled.
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            // Attaches the display for a video loaded before the surface existed.
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            // Detaches the display as the surface goes; the player keeps its state.
            player.setDisplay(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops and frees the player.
        stopPlayback();
    }
}
