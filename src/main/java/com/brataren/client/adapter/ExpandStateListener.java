/*
 * Records the header description's expand or collapse state in TopicAdapter.expanded, which starts
 * as true; TopicHeaderHolder registers it on its ImgExpandableTextView.
 */
package com.brataren.client.adapter;

import android.widget.TextView;

import com.brataren.widget.OnExpandStateChangeListener;

class ExpandStateListener implements OnExpandStateChangeListener{
    final TopicHeaderHolder holder;
    final TopicAdapter owner;

    ExpandStateListener(TopicHeaderHolder topicHeaderHolder, TopicAdapter topicAdapter) {
        this.holder = topicHeaderHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
        holder.owner.expanded = isExpanded;
    }
}
