package com.brataren.client.adapter;

import android.view.View;

class ProductImageClickListener implements View.OnClickListener {
    final ProductImageHolder holder;
    final ProductImageAdapter adapter;
    ProductImageClickListener(ProductImageHolder productImageHolder, ProductImageAdapter productImageAdapter) {
        this.holder = productImageHolder;
        this.adapter = productImageAdapter;
    }

    @Override
    public void onClick(View v) {
        // Opens the gallery with all of the product's pictures, starting at the value of
        // holder.getLayoutPosition(), with the owner's user id.
        holder.adapter.owner.openPictureGallery(holder.adapter.pictures, holder.getLayoutPosition(), holder.adapter.userId);
    }
}
