package com.brataren.client.adapter;

import android.view.View;

/**
 * Tap on the retry text, forwarded as onRetryUploadClick with the holder's getLayoutPosition()
 * value.
 */
class RetryClickListener implements View.OnClickListener {
    final PictureItemHolder holder;
    final PicturePickerAdapter adapter;

    RetryClickListener(PictureItemHolder holder, PicturePickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onRetryUploadClick(holder.getLayoutPosition());
    }
}
