/*
 * Single callback carrying an item's position together with its id and title.
 */
package com.brataren.client.listener;

public interface ItemSelectListener {
    public void onItemChanged(int position, int id, String title);
}
