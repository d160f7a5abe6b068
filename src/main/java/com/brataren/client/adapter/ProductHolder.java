/*
 * Holds the views of one product row in the topic list and gives each clickable view its own
 * listener. Every listener keeps this holder and reads getLayoutPosition when clicked, so a
 * recycled holder rebound to another product needs no rewiring. TopicAdapter.onBindViewHolder
 * fills the views and decides which picture view shows.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.CustomTextView;
import com.brataren.widget.RoundedImageView;

public class ProductHolder extends RecyclerView.ViewHolder {
    CircleImage avatar;
    CustomTextView nicknameText;
    TextView timeText;
    RoundedImageView singlePicture;
    /**
     * Shown for products with more than one picture; ProductImageAdapter fills it in three
     * columns.
     */
    RecyclerView picGrid;
    LinearLayout actionBar;
    TextView describeText,commentCountText,likeCountText;
    /**
     * Lets the listeners reach the adapter's products list, listener and navigation helpers.
     */
    final TopicAdapter owner;
    TextView reportView;

    public ProductHolder(TopicAdapter topicAdapter, View view) {
        super(view);
        this.owner = topicAdapter;
        avatar = (CircleImage)view.findViewById(R.id.product_avatar);
        nicknameText = (CustomTextView)view.findViewById(R.id.product_nickname);
        timeText = (TextView)view.findViewById(R.id.product_time);
        singlePicture = (RoundedImageView)view.findViewById(R.id.product_image);
        picGrid = (RecyclerView)view.findViewById(R.id.product_grid);
        describeText = (TextView)view.findViewById(R.id.topic_description);
        commentCountText = (TextView)view.findViewById(R.id.comment_count_text);
        likeCountText = (TextView)view.findViewById(R.id.like_count_text);
        actionBar = (LinearLayout)view.findViewById(R.id.topic_action_bar);
        reportView = (TextView)view.findViewById(R.id.report_topic);
        avatar.setOnClickListener(new ProductAvatarClickListener(this,owner));
        nicknameText.setOnClickListener(new ProductNameClickListener(this,owner));
        singlePicture.setOnClickListener(new ProductPicClickListener(this,owner));
        // The grid itself gets a click handler with an empty onClick; taps on the grid's images go
        // to the listeners that ProductImageHolder attaches.
        picGrid.setOnClickListener(new ProductNoopClickListener(this,owner));
        describeText.setOnClickListener(new ProductDescribeClickListener(this,owner));
        actionBar.setOnClickListener(new ProductCommentClickListener(this,owner));
        reportView.setOnClickListener(new ProductReportClickListener(this,owner));
    }
}
