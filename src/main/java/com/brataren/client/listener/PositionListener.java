package com.brataren.client.listener;

/**
 * Scroll requests, either to an absolute position or by a delta.
 */
public interface PositionListener {
    void onScrollTo(int position);
    void onScrollBy(int delta);
}
