package com.brataren.client.adapter;

import android.view.View;

/**
 * Reports a tap on the add cell through onAddPictureClick, passing the holder's getLayoutPosition()
 * value.
 */
class AddPictureClickListener implements View.OnClickListener {
    final AddPictureHolder holder;
    final PicturePickerAdapter adapter;

    AddPictureClickListener(AddPictureHolder holder, PicturePickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onAddPictureClick(holder.getLayoutPosition());
    }
}
