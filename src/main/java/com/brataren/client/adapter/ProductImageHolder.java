/*
 * Holds one image of a product's picture grid and attaches a ProductImageClickListener, which
 * opens the gallery at this cell's layout position. The grid has no header row, so that position
 * indexes the picture list directly.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

public class ProductImageHolder extends RecyclerView.ViewHolder {
    RoundedImageView image;
    final ProductImageAdapter adapter;

    public ProductImageHolder(ProductImageAdapter productImageAdapter, View view) {
        super(view);
        this.adapter = productImageAdapter;
        this.image = (RoundedImageView)view.findViewById(R.id.product_image);
        image.setOnClickListener(new ProductImageClickListener(this,productImageAdapter));
    }
}
