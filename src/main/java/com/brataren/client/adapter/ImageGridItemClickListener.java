package com.brataren.client.adapter;

import android.view.View;

/**
 * Image tap, forwarded to the listener as onPictureClick with the holder's getLayoutPosition()
 * value.
 */
class ImageGridItemClickListener implements View.OnClickListener {
    final ImageGridItemHolder holder;
    final ImageGridAdapter adapter;

    ImageGridItemClickListener(ImageGridItemHolder holder, ImageGridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onPictureClick(holder.getLayoutPosition());
    }
}
