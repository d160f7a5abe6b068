/*
 * Callbacks for tapping a picture by index and for adding a picture.
 */
package com.brataren.client.listener;

public interface ToggleListener {
    public void onPictureClick(int index);
    public void onAddPictureClick();
}
