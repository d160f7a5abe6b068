/*
 * Click handler bound to one Image; a tap passes that image to the picker adapter's
 * ImageListener.onImageSelected, and selection state itself is not changed here.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.Image;

class ImageClickListener implements View.OnClickListener {
    final ImagePickerAdapter adapter;
    final Image image;

    ImageClickListener(ImagePickerAdapter adapter, Image image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onImageSelected(image);
    }
}
