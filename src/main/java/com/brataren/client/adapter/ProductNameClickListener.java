/*
 * Opens the profile of a product's author when the row's nickname is tapped. The product is looked
 * up at layout position minus one to skip the header row.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductNameClickListener implements View.OnClickListener{
    final ProductHolder holder;
    final TopicAdapter owner;
    ProductNameClickListener(ProductHolder productHolder, TopicAdapter topicAdapter) {
        this.holder = productHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
        TopicProduct product = holder.owner.products.get(holder.getLayoutPosition()-1);
        holder.owner.openUserProfile(product.getUser().getUserId());
    }
}
