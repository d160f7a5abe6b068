/*
 * Opens the gallery from the done button, passing the current selection both as the images to page
 * through and as the selected set, starting at index 0.
 */
package com.brataren.client.fragment;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {

    final ImageSelectFragment fragment;

    GalleryClickListener(ImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openGallery(0, fragment.selectedPaths, fragment.selectedPaths, false);
    }

}
