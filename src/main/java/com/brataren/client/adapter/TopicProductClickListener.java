/*
 * On a tap, takes the tapped row's product and reports its position, source id and topic title
 * through onItemChanged. In topics mode this is the first product of the row's topic; otherwise it
 * is the row's TopicProduct.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class TopicProductClickListener implements View.OnClickListener {
    final TopicViewHolder holder;
    final TopicListAdapter adapter;

    TopicProductClickListener(TopicViewHolder holder, TopicListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // In topics mode this reads index 0 of the topic's product list.
        TopicProduct topicProduct = holder.adapter.showTopics ? holder.adapter.topics.get(holder.getLayoutPosition()).getProductList().get(0) : holder.adapter.topicProducts.get(holder.getLayoutPosition());
        holder.adapter.listener.onItemChanged(holder.getLayoutPosition(), topicProduct.getSourceId(), topicProduct.getTopicTitle());
    }
}
