package com.brataren.client.adapter;

import android.view.View;

/**
 * Tap on the add cell, reported as onAddPictureClick without any position.
 */
class AddImageClickListener implements View.OnClickListener {
    final ImageGridAddHolder holder;
    final ImageGridAdapter adapter;

    AddImageClickListener(ImageGridAddHolder holder, ImageGridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onAddPictureClick();
    }
}
