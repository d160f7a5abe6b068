/*
 * Attached to the row container and behaves like TopicProductClickListener. On a tap it reports
 * the row's product, taken as the topic's first product in topics mode or the row's TopicProduct
 * otherwise, through onItemChanged.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class TopicProductItemClickListener2 implements View.OnClickListener {
    final TopicViewHolder holder;
    final TopicListAdapter adapter;

    TopicProductItemClickListener2(TopicViewHolder holder, TopicListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        TopicProduct topicProduct = holder.adapter.showTopics ? holder.adapter.topics.get(holder.getLayoutPosition()).getProductList().get(0) : holder.adapter.topicProducts.get(holder.getLayoutPosition());
        // The position passed is the layout position read when the tap happens.
        holder.adapter.listener.onItemChanged(holder.getLayoutPosition(), topicProduct.getSourceId(), topicProduct.getTopicTitle());
    }
}
