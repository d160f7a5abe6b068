/*
 * Two callbacks: one carries a single index, the other a start and end range.
 */
package com.brataren.client.listener;

public interface IndexListener {
    public void onSupportClick(int index);
    public void onBlueprintClick(int start, int end);
}
