package com.brataren.client.adapter;

import android.view.View;

/**
 * Tap on the thumbnail, forwarded as onPictureThumbnailClick with the holder's getLayoutPosition()
 * value.
 */
class PictureThumbClickListener implements View.OnClickListener {
    final PictureItemHolder holder;
    final PicturePickerAdapter adapter;

    PictureThumbClickListener(PictureItemHolder holder, PicturePickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onPictureThumbnailClick(holder.getLayoutPosition());
    }
}
