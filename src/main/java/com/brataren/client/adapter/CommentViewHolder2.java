package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.ExpandableTextView;

/** 
 * @Description: 评论项目视图
 */
public class CommentViewHolder2 extends RecyclerView.ViewHolder {

	/**
	 * Holder for one comment row in AnswerDetailAdapter.
	 */
	final AnswerDetailAdapter adapter;

	CircleImage avatar;
	TextView nameText;
	TextView timeText;
	
	ExpandableTextView contentText;
	TextView expandText;

	View actionView;
	ImageView moreIcon;
	TextView likeCountText;

    /**
     * constructor
     */
	public CommentViewHolder2(AnswerDetailAdapter adapter, View view) {

		// view holder
		super(view);
		this.adapter = adapter;

		// reference
		this.avatar = (CircleImage) view.findViewById(R.id.comment_avatar);
		this.nameText = (TextView) view.findViewById(R.id.comment_name);
		this.timeText = (TextView) view.findViewById(R.id.comment_updatetime);

		this.contentText = (ExpandableTextView) view.findViewById(R.id.comment_content);
		// Looked up inside the ExpandableTextView, so comment_content must contain an
		// expandable_text child.
		this.expandText = (TextView) contentText.findViewById(R.id.expandable_text);

		this.actionView = view.findViewById(R.id.comment_action);
		this.moreIcon= (ImageView) view.findViewById(R.id.comment_more);
		this.likeCountText = (TextView) view.findViewById(R.id.comment_likecount);

		// load default avatar
		this.avatar.setImageResource(R.drawable.avatar_default);

		// LinkMovementMethod makes links inside the comment text respond to taps.
		this.expandText.setMovementMethod(LinkMovementMethod.getInstance());
		
		this.expandText.setOnClickListener(new ActionClickListener(this, this.adapter));
		this.actionView.setOnClickListener(new ActionClickListener2(this, this.adapter));

		// Name and avatar share one listener instance, so both taps lead to the same action.
		CommentActionListener actionListener = new CommentActionListener(this, this.adapter);
		nameText.setOnClickListener(actionListener);
		avatar.setOnClickListener(actionListener);
	}
}
