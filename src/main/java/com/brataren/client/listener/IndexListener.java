package com.brataren.client.listener;

/**
 * Reports a change of a single index or of a start–end range.
 */
public interface IndexListener {
    public void onIndexChange(int index);
    public void onRangeChange(int start, int end);
}
