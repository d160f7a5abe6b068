/*
 * On a tap, takes the topic id of the tapped row from topics or topicProducts, whichever
 * showTopics selects, and opens that topic's answer list through openAnswerList.
 */
package com.brataren.client.adapter;

import android.view.View;

class TopicContainerClickListener implements View.OnClickListener {
    final TopicViewHolder holder;
    final TopicListAdapter adapter;

    TopicContainerClickListener(TopicViewHolder holder, TopicListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int topicId = holder.adapter.showTopics ? holder.adapter.topics.get(holder.getLayoutPosition()).getTopicId() : holder.adapter.topicProducts.get(holder.getLayoutPosition()).getTopicId();
        holder.adapter.openAnswerList(topicId);
    }
}
