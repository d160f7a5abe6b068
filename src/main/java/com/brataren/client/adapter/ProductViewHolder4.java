/*
 * Holds the views of one product row in TopicProductAdapter2 and wires its three click targets.
 * The title opens the topic's answer list through TopicTitleClickListener and the adapter's
 * openAnswerList. The description and the topic area both report the product through
 * onItemChanged. The layout must contain all seven ids, and the adapter switches the placeholder
 * and item containers on each bind.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;

public class ProductViewHolder4 extends RecyclerView.ViewHolder {

    final TopicProductAdapter2 adapter;
    TextView titleView;
    TextView describeView;
    TextView likeCountView;
    TextView commentCountView;
    LinearLayout placeholderLayout;
    LinearLayout itemLayout;
    RelativeLayout topicLayout;

    public ProductViewHolder4(TopicProductAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;

        titleView = (TextView) view.findViewById(R.id.topic_title);
        describeView = (TextView) view.findViewById(R.id.topic_describe);
        likeCountView = (TextView) view.findViewById(R.id.like_count);
        commentCountView = (TextView) view.findViewById(R.id.comment_count);
        topicLayout = (RelativeLayout) view.findViewById(R.id.topic_layout);
        placeholderLayout = (LinearLayout) view.findViewById(R.id.placeholder_layout);
        itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);



        titleView.setOnClickListener(new TopicTitleClickListener(this, adapter));
        describeView.setOnClickListener(new ProductTitleClickListener2(this, adapter));
        topicLayout.setOnClickListener(new ProductLayoutClickListener(this,adapter));

    }
}
