/*
 * Looks up the tapped row's product in the holder's adapter list and passes its topic id to that
 * adapter's listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductReportClickListener implements View.OnClickListener{

    final ProductHolder holder;
    final TopicAdapter owner;

    ProductReportClickListener(ProductHolder productHolder, TopicAdapter topicAdapter) {
        this.holder = productHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
        // Layout position minus one indexes products, so layout position 3 reads products.get(2).
        TopicProduct product = holder.owner.products.get(holder.getLayoutPosition()-1);
        // Reports the product's topic id with action 1, not the product's own id.
        holder.owner.listener.onReportClick(product.getTopicId(), 1);
    }
}
