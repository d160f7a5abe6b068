/*
 * Handles taps on a product row's action bar: it looks up the product and reports its source id
 * and the row's layout position through onProductAction.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductCommentClickListener implements View.OnClickListener {
    final ProductHolder holder;
    final TopicAdapter owner;

    ProductCommentClickListener(ProductHolder productHolder, TopicAdapter topicAdapter) {
        this.holder = productHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
        // The header occupies position 0, so a row at layout position 3 reads products index 2.
        TopicProduct product = holder.owner.products.get(holder.getLayoutPosition()-1);
        // Passes the same arguments as ProductDescribeClickListener: the source id and holder.getLayoutPosition().
        holder.owner.listener.onProductAction(product.getSourceId(), holder.getLayoutPosition());
    }
}
