/*
 * Reports a click on a product's description to the adapter's ItemSelectListener with the row
 * position, the product's source id and the topic title. The product is looked up when the click
 * happens, so a recycled holder reports the row it now shows.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class DescribeClickListener implements View.OnClickListener {

    final ProductViewHolder6 holder;
    final TopicDetailAdapter adapter;

    DescribeClickListener(ProductViewHolder6 holder, TopicDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The list index is holder.getLayoutPosition() - 1, but onItemChanged receives holder.getLayoutPosition() unadjusted.
        TopicProduct product = holder.adapter.products.get(holder.getLayoutPosition() - 1);
        // The topic title comes from the adapter's shared topic, so it is the same for every
        // product row.
        holder.adapter.actionListener.onItemChanged(holder.getLayoutPosition(), product.getSourceId(), holder.adapter.topic.getTitle());
    }
}
