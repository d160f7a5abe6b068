/*
 * Callback for a tap on a recommendation row, given its adapter position.
 */
package com.brataren.client.adapter;

public interface OnRecommendItemListener {
    void onItemClick(int position);
}
