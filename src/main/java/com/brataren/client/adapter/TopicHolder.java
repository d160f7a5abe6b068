/*
 * Caches the views of one topic row: its text fields, an expired flag and four RoundedImageView
 * thumbnails, which TopicAdapter2 fills and sizes on every bind. The click listener is attached
 * once, to the item_layout child rather than to the item view. It resolves the topic from the
 * layout position when clicked, so a recycled holder opens the topic it currently shows.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

public class TopicHolder extends RecyclerView.ViewHolder {
    final TopicAdapter2 adapter;
    LinearLayout rootLayout;
    TextView titleView;
    TextView countView;
    TextView describeView;
    TextView expiredView;
    RoundedImageView picture1;
    RoundedImageView picture2;
    RoundedImageView picture3;
    RoundedImageView picture4;

    public TopicHolder(TopicAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        rootLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        titleView = (TextView) itemView.findViewById(R.id.topic_title);
        countView = (TextView) itemView.findViewById(R.id.item_picture_count);
        describeView = (TextView) itemView.findViewById(R.id.topic_describe);
        expiredView = (TextView) itemView.findViewById(R.id.item_expired_flag);
        picture1 = (RoundedImageView) itemView.findViewById(R.id.item_picture_view1);
        picture2 = (RoundedImageView) itemView.findViewById(R.id.item_picture_view2);
        picture3 = (RoundedImageView) itemView.findViewById(R.id.item_picture_view3);
        picture4 = (RoundedImageView) itemView.findViewById(R.id.item_picture_view4);
        rootLayout.setOnClickListener(new TopicClickListener(this, adapter));
    }

}
