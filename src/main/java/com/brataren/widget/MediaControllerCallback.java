package com.brataren.widget;

/**
 * Buttons of a UniversalMediaController that the screen handles: share, and retry after a failed load.
 */
public interface MediaControllerCallback {
    void onShareRequested();

    void onRetryRequested();
}
