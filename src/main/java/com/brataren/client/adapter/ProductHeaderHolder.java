package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.CustomTextView;

/**
 * Header holder for AnswerDetailAdapter. Every id must exist in the inflated layout with the type
 * it is cast to. Otherwise construction throws a ClassCastException, or a NullPointerException
 * when listeners are attached.
 */
public class ProductHeaderHolder extends RecyclerView.ViewHolder {
	final AnswerDetailAdapter adapter;

	TextView answerView;
	TextView answerCountView;
	LinearLayout userInfoLayout;
	TextView articleTimeView;
	CircleImage userIcon;
	CustomTextView articleContentView;
	TextView articleTitleView;
	RelativeLayout nameLayout;
	RelativeLayout shareLayout;
	TextView priceView;
	TextView brandView;
	LinearLayout tagsLayout;
	

	public ProductHeaderHolder(final AnswerDetailAdapter aad, View view) {
		super(view);
		this.adapter = aad;
		answerView = (TextView) view.findViewById(R.id.answer_header);
		answerCountView = (TextView) view.findViewById(R.id.answer_count_header);
		userInfoLayout = (LinearLayout) view.findViewById(R.id.user_info_header);
		articleTimeView = (TextView) view.findViewById(R.id.user_article_time_header);
		userIcon = (CircleImage) view.findViewById(R.id.user_icon_header);
		articleContentView = (CustomTextView) view.findViewById(R.id.article_content_tv_header);
		articleTitleView = (TextView) view.findViewById(R.id.article_content_tv_header_title);
		nameLayout = (RelativeLayout) view.findViewById(R.id.article_layout_name_header);
		shareLayout = (RelativeLayout) view.findViewById(R.id.share_layout_header);
		priceView = (TextView) view.findViewById(R.id.price_header);
		brandView = (TextView) view.findViewById(R.id.brand_header_tv);
		tagsLayout = (LinearLayout) view.findViewById(R.id.tags_layout_header);
		
		//avatar click
		userIcon.setOnClickListener(new UserIdClickListener(this,aad));
		articleContentView.setOnClickListener(new UserIdClickListener(this,aad));
		// The time view carries both a touch listener and a long-click listener. What the touch
		// listener returns decides whether the long click still fires.
		articleTimeView.setOnTouchListener(new RawTouchListener(this,aad));
		articleTimeView.setOnLongClickListener(new PopupLongClickListener(this,aad));
		nameLayout.setOnClickListener(new PreviousAnswerClickListener(this,aad));
		shareLayout.setOnClickListener(new NextAnswerClickListener(this,aad));

	}

}
