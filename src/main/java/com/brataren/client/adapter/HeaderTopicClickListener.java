/*
 * Tapping the header topic name opens the adapter's topic through openTopic, which starts
 * BlueprintListActivity with the topic id under "topicid".
 */
package com.brataren.client.adapter;

import android.view.View;

class HeaderTopicClickListener implements View.OnClickListener {
    final ProductHeaderViewHolder holder;
    final ProductDetailAdapter adapter;

    HeaderTopicClickListener(ProductHeaderViewHolder holder, ProductDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.openTopic(holder.adapter.topic.getTopicId());
    }
}
