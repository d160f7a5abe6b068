/*
 * Holds the child views of one list_item_comment row and wires its click handling once, in the
 * constructor. The avatar and nickname share one user listener, the product title and cover share
 * one product listener, and the reply button and parent text each get their own. Each listener
 * reaches the data through the adapter field.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.brataren.client.R;
import com.brataren.widget.ExpandableTextView;

/**
 * Views are looked up and listeners attached once per holder. Listeners resolve the comment at
 * click time through holder.getLayoutPosition().
 */
final class CommentViewHolder3 extends RecyclerView.ViewHolder {

    final CommentAdapter adapter;
    
    NetworkImageView avatarView;
    TextView nicknameText;
    TextView parentText;
    ExpandableTextView contentText;
    TextView replyContentText;
    RelativeLayout replyLayout;
    ImageView productCover;
    TextView productTitleText;
    TextView createTimeText;
    TextView replyButton;
    
    
    public CommentViewHolder3(CommentAdapter commentAdapter, View view) {  
        super(view);
        adapter = commentAdapter;
        avatarView = (NetworkImageView) view.findViewById(R.id.avatar_view);
        nicknameText = (TextView) view.findViewById(R.id.nickname_text);
        contentText = (ExpandableTextView) view.findViewById(R.id.content_text);
        // Looked up inside contentText rather than the whole row; this inner TextView is the one
        // given LinkMovementMethod below.
        replyContentText = (TextView)  contentText.findViewById(R.id.expandable_text);
        replyLayout = (RelativeLayout) view.findViewById(R.id.reply_layout);
        parentText = (TextView) view.findViewById(R.id.parent_text);
        productCover = (ImageView) view.findViewById(R.id.product_cover);
        productTitleText = (TextView) view.findViewById(R.id.product_title_text);
        createTimeText = (TextView) view.findViewById(R.id.create_time_text);
        replyButton = (TextView) view.findViewById(R.id.reply_button);
        
        // NetworkImageView shows this drawable until the avatar URL has loaded or when no URL is
        // set.
        avatarView.setDefaultImageResId(R.drawable.ic_default_avatar);
        replyButton.setOnClickListener(new CommentReplyClickListener(this, commentAdapter));
        
        CommentUserClickListener2 userClickListener = new CommentUserClickListener2(this, commentAdapter);
        // A TextView passes taps to its ClickableSpans only with LinkMovementMethod; both texts
        // carry spans set in bindViewHolder.
        replyContentText.setMovementMethod(LinkMovementMethod.getInstance());
        parentText.setMovementMethod(LinkMovementMethod.getInstance());
        avatarView.setOnClickListener(userClickListener);
        nicknameText.setOnClickListener(userClickListener);
    
        // One listener instance serves both title and cover, since it resolves the row by position
        // rather than by view.
        CommentProductClickListener productClickListener = new CommentProductClickListener(this, commentAdapter);
        productTitleText.setOnClickListener(productClickListener);
        productCover.setOnClickListener(productClickListener);
        // The whole parent text opens the copy dialog, while the '@nickname' span on it carries
        // its own user callback.
        parentText.setOnClickListener(new CommentCopyClickListener(this, commentAdapter));
    }    
    
}
