/*
 * Holds the topic header's views, looked up once, and attaches the header's four listeners. The
 * like and dislike buttons change the sort order, the refresh icon calls onRulesClick, and the
 * description reports its expand state. It sets no content: TopicAdapter.onBindViewHolder fills
 * these views at position 0, and the listeners reach that adapter's state through owner.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CustomTextView;
import com.brataren.widget.ImgExpandableTextView;

public class TopicHeaderHolder extends RecyclerView.ViewHolder {
    ImageView coverImage,refreshIcon;
    CustomTextView titleText;
    TextView  likeCountText,timeText,expiredText,expandLabel;
    ImgExpandableTextView describeText;
    TextView picCountText;
    TextView likeButton,dislikeButton;
    LinearLayout expireLayout;
    final TopicAdapter owner;

    public TopicHeaderHolder(TopicAdapter topicAdapter, View view) {
        super(view);
        this.owner = topicAdapter;
        coverImage = (ImageView)view.findViewById(R.id.cover_image);
        titleText = (CustomTextView)view.findViewById(R.id.topic_title_text);
        refreshIcon = (ImageView)view.findViewById(R.id.refresh_icon);
        picCountText = (TextView)view.findViewById(R.id.pic_count_text);
        likeCountText = (TextView)view.findViewById(R.id.topic_like_count_text);
        timeText = (TextView)view.findViewById(R.id.product_time);
        expiredText = (TextView)view.findViewById(R.id.has_expired_text);
        expireLayout = (LinearLayout) view.findViewById(R.id.expire_layout);
        describeText = (ImgExpandableTextView)view.findViewById(R.id.expand_text_view);
        // The indicator is looked up inside the expandable description view rather than the whole
        // row.
        expandLabel = (TextView)describeText.findViewById(R.id.expand_indicator) ;
        likeButton = (TextView)view.findViewById(R.id.like_button);
        dislikeButton = (TextView)view.findViewById(R.id.dislike_button);
        // The like and dislike listeners keep this holder so they can repaint both buttons after
        // changing owner.sortByHot.
        likeButton.setOnClickListener(new HeaderLikeClickListener(this,owner));
        dislikeButton.setOnClickListener(new HeaderDislikeClickListener(this,owner));
        refreshIcon.setOnClickListener(new HeaderRefreshClickListener(this,owner));
        describeText.setOnExpandStateChangeListener(new ExpandStateListener(this,owner));
    }
}
