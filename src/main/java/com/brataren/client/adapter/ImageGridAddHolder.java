package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

/**
 * Add cell of the grid. It shares the image layout but uses only addButton, whose tap calls the
 * listener's onAddPictureClick.
 */
class ImageGridAddHolder extends RecyclerView.ViewHolder {
    final ImageGridAdapter adapter;
    RoundedImageView image;
    ImageView addButton;

    public ImageGridAddHolder(ImageGridAdapter adapter, View v) {
        super(v);

        this.adapter = adapter;
        image = (RoundedImageView) v.findViewById(R.id.item_image_product_picture);
        addButton = (ImageView) v.findViewById(R.id.item_image_add_picture);

        addButton.setOnClickListener(new AddImageClickListener(this,adapter));
    }
}
