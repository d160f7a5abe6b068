/*
 * Caches the views of the topic header row, which TopicDetailAdapter always binds at position 0
 * with the topic's title, description, author nickname and avatar, view count and creation date.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.CustomTextView;

public class HeaderViewHolder3 extends RecyclerView.ViewHolder {

    final TopicDetailAdapter adapter;
    TextView titleView;
    /**
     * Hidden by the adapter when the topic has no description.
     */
    TextView describeView;
    CircleImage avatarView;
    CustomTextView nicknameView;
    TextView viewCountView;
    TextView createTimeView;

    public HeaderViewHolder3(TopicDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.title);
        describeView = (TextView) view.findViewById(R.id.material_describe);
        avatarView = (CircleImage) view.findViewById(R.id.avatar);
        nicknameView = (CustomTextView) view.findViewById(R.id.nickname);
        // Found by the insert_time id, but the adapter writes the formatted view count into it.
        viewCountView = (TextView) view.findViewById(R.id.insert_time);
        // Shares the top_right_text id with the product row and receives the topic's creation
        // date.
        createTimeView = (TextView) view.findViewById(R.id.top_right_text);
    }
}
