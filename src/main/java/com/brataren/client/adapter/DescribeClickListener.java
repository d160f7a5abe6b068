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
        // The list index is holder.e() - 1, but onItemChanged receives holder.e() unadjusted.
        TopicProduct product = holder.adapter.products.get(holder.e() - 1);
        holder.adapter.actionListener.onItemChanged(holder.e(), product.getSourceId(), holder.adapter.topic.getTitle());
    }
}
