/*
 * Holds the views of one comment row for ProductDetailAdapter and wires their click handlers once,
 * at creation. The handlers read the row's adapter position only when tapped, so one holder serves
 * whichever comment it is later bound to.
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

public class CommentViewHolder extends RecyclerView.ViewHolder {
    CircleImage avatar;
    TextView nickname;
    TextView createTime;
    ExpandableTextView contentView;
    TextView replyView;
    View supportView;
    ImageView supportIcon;
    TextView supportCount;

    final ProductDetailAdapter adapter;

    public CommentViewHolder(ProductDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        avatar = (CircleImage) view.findViewById(R.id.avatar);
        nickname = (TextView) view.findViewById(R.id.nickname);
        createTime = (TextView) view.findViewById(R.id.create_time);
        contentView = (ExpandableTextView) view.findViewById(R.id.content);
        // The inner TextView is looked up inside contentView rather than in the whole row.
        replyView = (TextView) contentView.findViewById(R.id.expandable_text);
        supportView = view.findViewById(R.id.support);
        supportIcon = (ImageView) view.findViewById(R.id.supoort_button);
        supportCount = (TextView) view.findViewById(R.id.support_count);

        avatar.setImageResource(R.drawable.person_avatar);
        // LinkMovementMethod makes ClickableSpans in this text, such as ReplyClickSpan, respond to
        // taps alongside the view's own ReplyClickListener.
        replyView.setMovementMethod(LinkMovementMethod.getInstance());
        replyView.setOnClickListener(new ReplyClickListener(this, adapter));
        supportView.setOnClickListener(new SupportClickListener(this, adapter));
        // One listener instance serves both the avatar and the nickname, and tells them apart by
        // view id.
        CommentUserClickListener commentUserClickListener = new CommentUserClickListener(this, adapter);
        nickname.setOnClickListener(commentUserClickListener);
        avatar.setOnClickListener(commentUserClickListener);
    }
}
