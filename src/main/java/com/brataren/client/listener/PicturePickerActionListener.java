/*
 * Five callbacks for a picture picker: deleting, adding, retrying an upload, editing a description
 * and tapping a thumbnail.
 */
package com.brataren.client.listener;

public interface PicturePickerActionListener {
    public void onDeletePictureClick(int index);
    public void onAddPictureClick(int sortType);
    public void onRetryUploadClick(int category);
    public void onDescriptionChanged(String name, int index);
    public void onPictureThumbnailClick(int status);
}
