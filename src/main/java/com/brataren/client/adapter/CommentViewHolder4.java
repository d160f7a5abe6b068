/*
 * Holds the views of one comment row and wires all their clicks once, when the holder is created.
 * Text taps and the support button get their own listeners, and the avatar and name share one
 * listener that tells them apart by view id.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.ExpandableTextView;

public class CommentViewHolder4 extends RecyclerView.ViewHolder {
    final ProductDetailAdapter2 adapter;
    CircleImage avatar;
    TextView nameView;
    TextView timeView;
    ExpandableTextView contentView;
    TextView commentText;
    View supportButton;
    ImageView thumbView;
    TextView countView;

    public CommentViewHolder4(ProductDetailAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.avatar = (CircleImage)view.findViewById(R.id.avatar);
        this.nameView = (TextView)view.findViewById(R.id.username);
        this.timeView = (TextView)view.findViewById(R.id.comment_time);
        this.contentView = (ExpandableTextView)view.findViewById(R.id.expand_text_view);
        // The comment's text is looked up inside the expandable text view, not in the row.
        this.commentText = (TextView)this.contentView.findViewById(R.id.expandable_text);
        this.supportButton = view.findViewById(R.id.button_support);
        this.thumbView = (ImageView)view.findViewById(R.id.thumb_up);
        this.countView = (TextView)view.findViewById(R.id.support_total);
        // Each new row starts with the default head picture.
        this.avatar.setImageResource(R.mipmap.head_pic_default);
        // LinkMovementMethod makes link spans in the comment's text clickable.
        this.commentText.setMovementMethod(LinkMovementMethod.getInstance());
        // Both listeners get this holder and the adapter, so they can reach the row and its data
        // when a click comes in.
        this.commentText.setOnClickListener(new CommentTextClickListener(this, adapter));
        this.supportButton.setOnClickListener(new CommentSupportClickListener(this, adapter));
        // A single instance is shared by the name and the avatar, and it checks the clicked view's
        // id to choose the analytics event.
        CommentActionListener2 listener = new CommentActionListener2(this, adapter);
        this.nameView.setOnClickListener(listener);
        this.avatar.setOnClickListener(listener);
    }
}
