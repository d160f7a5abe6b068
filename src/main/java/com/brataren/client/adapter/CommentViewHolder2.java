/*
 * Caches the views of one comment row for an AnswerDetailAdapter and attaches three listener
 * classes at construction. One is on the expandable text, one is on the support action view, and
 * one instance is shared by the nickname and the avatar. Each listener receives this holder and
 * the adapter. The avatar starts out with the default avatar image.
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

/** 
 * @Description: 评论项目视图
 */
public class CommentViewHolder2 extends RecyclerView.ViewHolder {

	final AnswerDetailAdapter adapter;

	/**
	 * Set to the default avatar image at the end of construction.
	 */
	CircleImage avatar;
	TextView nickname;
	TextView createTime;
	
	ExpandableTextView contentView;
	TextView expandText;

	View actionView;
	ImageView supportIcon;
	TextView supportCount;

    /**
     * constructor
     */
	public CommentViewHolder2(AnswerDetailAdapter adapter, View view) {

		// view holder
		super(view);
		this.adapter = adapter;

		// reference
		this.avatar = (CircleImage) view.findViewById(R.id.avatar);
		this.nickname = (TextView) view.findViewById(R.id.nickname);
		this.createTime = (TextView) view.findViewById(R.id.create_time);

		this.contentView = (ExpandableTextView) view.findViewById(R.id.content);
		// Looked up inside the ExpandableTextView, so content must contain an
		// expandable_text child.
		this.expandText = (TextView) contentView.findViewById(R.id.expandable_text);

		// Tap target of ActionClickListener2; supportIcon and supportCount sit beside it and are
		// only looked up here.
		this.actionView = view.findViewById(R.id.support);
		this.supportIcon= (ImageView) view.findViewById(R.id.supoort_button);
		this.supportCount = (TextView) view.findViewById(R.id.support_count);

		// load default avatar
		this.avatar.setImageResource(R.drawable.avatar_default);

		// LinkMovementMethod makes link spans in the expandable text react to taps.
		this.expandText.setMovementMethod(LinkMovementMethod.getInstance());
		
		this.expandText.setOnClickListener(new ActionClickListener(this, this.adapter));
		this.actionView.setOnClickListener(new ActionClickListener2(this, this.adapter));

		// One listener instance serves both the nickname and the avatar, so either tap takes the
		// same path.
		CommentActionListener actionListener = new CommentActionListener(this, this.adapter);
		nickname.setOnClickListener(actionListener);
		avatar.setOnClickListener(actionListener);
	}
}
