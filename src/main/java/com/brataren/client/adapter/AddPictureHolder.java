package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brataren.client.R;

/**
 * Trailing add cell. A tap on its image is reported as onAddPictureClick.
 */
class AddPictureHolder extends RecyclerView.ViewHolder {
    final PicturePickerAdapter adapter;
    ImageView thumbnail;
    public AddPictureHolder(PicturePickerAdapter adapter,View v) {
        super(v);

        this.adapter = adapter;
        thumbnail = (ImageView) v.findViewById(R.id.item_image_add_picture);
        thumbnail.setOnClickListener(new AddPictureClickListener(this,adapter));

    }
}
