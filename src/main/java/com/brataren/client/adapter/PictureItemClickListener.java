package com.brataren.client.adapter;

import android.view.View;

/**
 * Tap on the row content, forwarded as onDeletePictureClick with the holder's getLayoutPosition()
 * value.
 */
class PictureItemClickListener implements View.OnClickListener {
    final PictureItemHolder holder;
    final PicturePickerAdapter adapter;

    PictureItemClickListener(PictureItemHolder holder, PicturePickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onDeletePictureClick(holder.getLayoutPosition());
    }
}
