package com.brataren.client.adapter;

import android.view.View;

class TopicTitleClickListener2 implements View.OnClickListener {
    final TopicViewHolder holder;
    final TopicListAdapter adapter;

    TopicTitleClickListener2(TopicViewHolder holder, TopicListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The topic id comes from whichever list showTopics selects, indexed by the holder's getLayoutPosition()
        // value.
        int topicId = holder.adapter.showTopics ? holder.adapter.topics.get(holder.getLayoutPosition()).getTopicId() : holder.adapter.topicProducts.get(holder.getLayoutPosition()).getTopicId();
        holder.adapter.openAnswerList(topicId);
    }
}
