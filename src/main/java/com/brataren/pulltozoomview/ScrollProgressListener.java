package com.brataren.pulltozoomview;

/**
 * Hears how far a PullToZoomScrollViewEx has scrolled, and when a pull on its header starts (false)
 * and is let go (true).
 */
public interface ScrollProgressListener {
    void onScrollProgress(int scrollY);

    void onPullDownChanged(boolean isPullDownRelease);
}
