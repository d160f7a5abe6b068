/*
 * Opens the picture gallery from a product row's single large picture, starting at index 0 with
 * the product's picture list and its author's user id. onBindViewHolder shows that view only when
 * the list holds exactly one picture.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductPicClickListener implements View.OnClickListener{
    final ProductHolder holder;
    final TopicAdapter owner;
    ProductPicClickListener(ProductHolder productHolder, TopicAdapter topicAdapter) {
        this.holder = productHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
        TopicProduct product = holder.owner.products.get(holder.getLayoutPosition()-1);
        holder.owner.openPictureGallery(product.getPicList(), 0, product.getUser().getUserId());
    }
}
