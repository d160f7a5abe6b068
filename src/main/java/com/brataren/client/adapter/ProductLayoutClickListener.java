/*
 * Handles a tap on a product row's topic area. It takes the product at layout position minus 1 and
 * passes the unadjusted layout position, that product's sourceId and its topic title to
 * onItemChanged.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductLayoutClickListener implements View.OnClickListener {
    final ProductViewHolder4 holder;
    final TopicProductAdapter2 adapter;

    ProductLayoutClickListener(ProductViewHolder4 holder, TopicProductAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        TopicProduct product = holder.adapter.products.get(holder.getLayoutPosition()-1);
        holder.adapter.clickCallback.onItemChanged(holder.getLayoutPosition(), product.getSourceId(),product.getTopicTitle());
    }
}
