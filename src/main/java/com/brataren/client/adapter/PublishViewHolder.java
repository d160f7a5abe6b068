/*
 * Holds a publish row's views and wires its two click targets. The container reports the row to
 * onItemClick through PublishItemClickListener, and the action image reports it to
 * onMoreActionsClick through PublishButtonClickListener.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;

class PublishViewHolder extends RecyclerView.ViewHolder {
    ImageView coverImage;
    TextView supportText;
    TextView commentText;
    TextView statusText;
    TextView titleText;
    ImageView actionImage;
    RelativeLayout container;
    final PublishAdapter adapter;

    public PublishViewHolder(PublishAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.coverImage = (ImageView) itemView.findViewById(R.id.publish_item_cover);
        this.supportText = (TextView) itemView.findViewById(R.id.publish_item_support_count);
        this.commentText = (TextView) itemView.findViewById(R.id.publish_item_comment_count);
        this.statusText = (TextView) itemView.findViewById(R.id.publish_item_status);
        this.titleText = (TextView) itemView.findViewById(R.id.publish_item_title);
        this.container = (RelativeLayout) itemView.findViewById(R.id.publish_item_container);
        this.actionImage = (ImageView) itemView.findViewById(R.id.publish_item_action1);
        // Both listeners are created once per holder and read the layout position at tap time, so
        // they report the row the holder is currently bound to.
        this.container.setOnClickListener(new PublishItemClickListener(this, adapter));
        this.actionImage.setOnClickListener(new PublishButtonClickListener(this, adapter));
    }
}
