package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

/**
 * Image cell of the grid. A tap on its image reports onPictureClick with the holder's
 * getLayoutPosition() value.
 */
class ImageGridItemHolder extends RecyclerView.ViewHolder {
    final ImageGridAdapter adapter;
    RoundedImageView image;

    public ImageGridItemHolder(ImageGridAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        image = (RoundedImageView) v.findViewById(R.id.item_image_product_picture);
        image.setOnClickListener(new ImageGridItemClickListener(this,adapter));
    }
}
