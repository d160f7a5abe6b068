/*
 * Two callbacks: an item position on click, and an int delta for more actions.
 */
package com.brataren.client.listener;

public interface PositionListener {
    void onItemClick(int position);
    void onMoreActionsClick(int delta);
}
