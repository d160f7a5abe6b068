/*
 * Holder for the list's last row that only looks up the footer layout;
 * TopicAdapter.onBindViewHolder stores it in footerHolder and binds nothing else.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.brataren.client.R;

public class FooterHolder extends RecyclerView.ViewHolder {
    LinearLayout footerView;
    final TopicAdapter owner;
    public FooterHolder(TopicAdapter topicAdapter, View view) {
        super(view);
        this.owner = topicAdapter;
        footerView = (LinearLayout)view.findViewById(R.id.footer_text);
    }
}
