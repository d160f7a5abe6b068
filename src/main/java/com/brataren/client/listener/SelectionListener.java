/*
 * Single callback reporting the index of the tab that was selected.
 */
package com.brataren.client.listener;

public interface SelectionListener {
    public void onTabSelected(int index);
}
