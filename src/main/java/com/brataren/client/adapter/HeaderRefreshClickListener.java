/*
 * Sends taps on the header's refresh icon to the topic listener's onRulesClick callback and keeps
 * no state of its own.
 */
package com.brataren.client.adapter;

import android.view.View;

class HeaderRefreshClickListener implements View.OnClickListener{
    final TopicHeaderHolder holder;
    final TopicAdapter owner;

    HeaderRefreshClickListener(TopicHeaderHolder topicHeaderHolder, TopicAdapter topicAdapter) {
        this.holder = topicHeaderHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
        holder.owner.listener.onRulesClick();
    }
}
