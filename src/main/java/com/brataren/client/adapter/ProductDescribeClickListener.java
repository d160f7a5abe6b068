package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductDescribeClickListener implements View.OnClickListener {
    final ProductHolder holder;
    final TopicAdapter owner;

    ProductDescribeClickListener(ProductHolder productHolder, TopicAdapter topicAdapter) {
        this.holder = productHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
        TopicProduct product = holder.owner.products.get(holder.getLayoutPosition()-1);
                // Reports the source id and the value of holder.getLayoutPosition(). The minus-one offset applies
                // only to the list lookup.
                holder.owner.listener.onProductAction(product.getSourceId(),holder.getLayoutPosition());
    }
}
