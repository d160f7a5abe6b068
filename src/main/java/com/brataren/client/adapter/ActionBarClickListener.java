package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ActionBarClickListener implements View.OnClickListener {

    final ProductViewHolder6 holder;
    final TopicDetailAdapter adapter;

    ActionBarClickListener(ProductViewHolder6 holder, TopicDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Same as the description click. onItemChanged gets the unadjusted holder.getLayoutPosition(), the
        // product's source id and the topic title.
        TopicProduct product = holder.adapter.products.get(holder.getLayoutPosition() - 1);
        holder.adapter.actionListener.onItemChanged(holder.getLayoutPosition(), product.getSourceId(), holder.adapter.topic.getTitle());
    }
}
