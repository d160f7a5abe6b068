/*
 * Opens the tapped topic: it reads the topic id from the adapter's list at the holder's layout
 * position at click time and passes it to TopicAdapter2.openTopic.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.Topic;

class TopicClickListener implements View.OnClickListener {
    final TopicHolder holder;
    final TopicAdapter2 adapter;

    TopicClickListener(TopicHolder holder, TopicAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.openTopic(holder.adapter.topics.get(holder.getLayoutPosition()).getTopicId());
    }
}
