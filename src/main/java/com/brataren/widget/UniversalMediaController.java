/*
 * Builds its whole overlay in code inside this FrameLayout: two half-transparent bars pinned top
 * and bottom, and a centred spinner and error text. Button clicks act directly on the attached
 * UniversalVideoView. That view calls back into showLoading, showError and update as its state
 * changes. update also restarts progressUpdater, which polls the video's position once a second
 * while it plays. The listeners and the poller read videoView, so setVideoView must run before any
 * control is used or update is called.
 */
package com.brataren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The controls laid over a UniversalVideoView: a top bar with the title and a share button, a bottom bar
 * with play/pause, a seek bar and fullscreen, a spinner while loading and a retry message after a
 * failed load. A tap on the video shows or hides the bars. Share and retry go to the callback.
 */
public class UniversalMediaController extends FrameLayout {

    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final TextView playButton;
    private final TextView fullscreenButton;
    private final SeekBar seekBar;
    private final ProgressBar loadingView;
    private final TextView errorView;
    /**
     * Set through setVideoView, which UniversalVideoView.setMediaController calls.
     */
    private UniversalVideoView videoView;
    private MediaControllerCallback callback;

    /**
     * Refreshes the seek bar's range and position and reschedules itself every 1000 ms only while
     * the video plays, so after a pause or completion it stops after one last update. update and
     * reset remove pending runs before posting, which keeps at most one chain going.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // The range is set on every run because the duration reads 0 until the video is
            // prepared.
            seekBar.setMax(videoView.getDuration());
            seekBar.setProgress(videoView.getCurrentPosition());
            if (videoView.isVideoPlaying()) {
                postDelayed(this, 1000);
            }
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        topBar = bar(context, Gravity.TOP);
        // The title is a button-styled TextView; the weight set next makes it take the bar's free
        // width and pushes the share button to the far end.
        titleView = button(context, topBar, "");
        ((LinearLayout.LayoutParams) titleView.getLayoutParams()).weight = 1;
        // A tap only forwards to the callback; this view does no sharing itself.
        button(context, topBar, "分享").setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onShareRequested();
            }
        });

        bottomBar = bar(context, Gravity.BOTTOM);
        playButton = button(context, bottomBar, "▶");
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isVideoPlaying()) {
                    videoView.pauseVideo();
                } else {
                    videoView.playVideo();
                }
            }
        });
        seekBar = new SeekBar(context);
        // Zero width with weight 1 lets the seek bar fill the space between the play and
        // fullscreen buttons.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // progressUpdater's setProgress also fires this listener; the fromUser check keeps
                // each poll from seeking the video to where it already is.
                if (fromUser) {
                    videoView.seekToPosition(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        fullscreenButton = button(context, bottomBar, "全屏");
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag. UniversalVideoView.setFullscreen tells its callback and then
                // calls update, which relabels this button.
                videoView.setFullscreen(!videoView.isFullscreen());
            }
        });

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setTextColor(0xFFFFFFFF);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before retrying; the new load shows the spinner or the error again.
                errorView.setVisibility(GONE);
                callback.onRetryRequested();
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The bars stay hidden until a tap once a video view is attached.
        topBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no video view attached, a tap does nothing.
                if (videoView == null) {
                    return;
                }
                // The top bar's state drives both bars, so they always show and hide together.
                int visibility = topBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
                topBar.setVisibility(visibility);
                bottomBar.setVisibility(visibility);
            }
        });
    }

    /**
     * Full width, content height, pinned to the top or bottom of the overlay by gravity.
     */
    private LinearLayout bar(Context context, int gravity) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    private TextView button(Context context, LinearLayout bar, String text) {
        TextView button = new TextView(context);
        // 10 dp converted to pixels, so a density of 2.0 gives 20 px of padding on each side.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setTextColor(0xFFFFFFFF);
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setMediaControllerCallback(MediaControllerCallback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Back to the state before any video: no spinner, no error, at the start, not playing. */
    public void reset() {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        // Stops the polling so the seek bar stays at 0 instead of being refreshed from the old
        // video.
        removeCallbacks(progressUpdater);
        seekBar.setProgress(0);
        playButton.setText("▶");
    }

    void setVideoView(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Showing the spinner clears an error; hiding it leaves any error as it is.
     */
    void showLoading(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * An error replaces the spinner.
     */
    void showError() {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    /** Shows whether the video plays, is fullscreen, and where it is. */
    void update() {
        // Labels follow the video's actual state, read at the time of the call.
        playButton.setText(videoView.isVideoPlaying() ? "❚❚" : "▶");
        fullscreenButton.setText(videoView.isFullscreen() ? "退出全屏" : "全屏");
        // Removing before posting restarts the chain; without it, every update would add another
        // once-a-second poller.
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }
}
