/*
 * Holds one topic row: title, description, counts and the two panels. The constructor attaches
 * four click listeners. Taps on the title or header panel open the answer list of the row's topic.
 * Taps on the description or whole container report the row's product through onItemChanged.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;

public class TopicViewHolder extends RecyclerView.ViewHolder {
    final TopicListAdapter adapter;
    TextView title;
    TextView description;
    TextView commentCount;
    TextView likeCount;
    RelativeLayout container;
    LinearLayout topicContainer;
    LinearLayout productContainer;

    public TopicViewHolder(TopicListAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.item_text_topic_header_title);
        description = (TextView) view.findViewById(R.id.item_text_topic_content_describe);
        commentCount = (TextView) view.findViewById(R.id.item_text_topic_content_commentcount);
        likeCount = (TextView) view.findViewById(R.id.item_text_topic_content_likecount);
        // Outer layout of the row. Clickable children with their own listeners take their taps
        // first, so this listener gets taps elsewhere in the row.
        container = (RelativeLayout) view.findViewById(R.id.layout_topiconline_container);
        topicContainer = (LinearLayout) view.findViewById(R.id.layout_topiconline_header_container);
        productContainer = (LinearLayout) view.findViewById(R.id.layout_topiconline_product_container);

        title.setOnClickListener(new TopicTitleClickListener2(this, adapter));
        topicContainer.setOnClickListener(new TopicContainerClickListener(this, adapter));
        description.setOnClickListener(new TopicProductClickListener(this, adapter));
        container.setOnClickListener(new TopicProductItemClickListener2(this, adapter));
    }
}
