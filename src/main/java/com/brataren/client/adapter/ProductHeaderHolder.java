/*
 * Holds the header row views of an answer detail list and wires their listeners back to the
 * AnswerDetailAdapter. Every field is bound to the view whose id it is looked up by, and that id,
 * not the field name, decides which widget the field holds: supportText comes from answer_header,
 * describe from user_article_time_header, and createTime from article_content_tv_header_title.
 * Avatar and nickname lead to the user, and the name and share layouts step to the previous and
 * next answer.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.CustomTextView;

public class ProductHeaderHolder extends RecyclerView.ViewHolder {
	final AnswerDetailAdapter adapter;

	TextView supportText;
	TextView opposeText;
	LinearLayout detailLayout;
	TextView describe;
	CircleImage avatar;
	CustomTextView nickname;
	TextView createTime;
	RelativeLayout nameLayout;
	RelativeLayout shareLayout;
	TextView auditLayout;
	TextView emptyCommentLayout;
	LinearLayout operateLayout;
	

	public ProductHeaderHolder(final AnswerDetailAdapter aad, View view) {
		super(view);
		this.adapter = aad;
		// Each cast must match the widget type declared for that id in the layout, or the
		// constructor throws ClassCastException.
		supportText = (TextView) view.findViewById(R.id.answer_header);
		opposeText = (TextView) view.findViewById(R.id.answer_count_header);
		detailLayout = (LinearLayout) view.findViewById(R.id.user_info_header);
		describe = (TextView) view.findViewById(R.id.user_article_time_header);
		avatar = (CircleImage) view.findViewById(R.id.user_icon_header);
		nickname = (CustomTextView) view.findViewById(R.id.article_content_tv_header);
		createTime = (TextView) view.findViewById(R.id.article_content_tv_header_title);
		nameLayout = (RelativeLayout) view.findViewById(R.id.article_layout_name_header);
		shareLayout = (RelativeLayout) view.findViewById(R.id.share_layout_header);
		auditLayout = (TextView) view.findViewById(R.id.price_header);
		emptyCommentLayout = (TextView) view.findViewById(R.id.brand_header_tv);
		operateLayout = (LinearLayout) view.findViewById(R.id.tags_layout_header);
		
		//avatar click
		avatar.setOnClickListener(new UserIdClickListener(this,aad));
		// The avatar and the nickname each get their own listener instance, built from this holder
		// and the adapter.
		nickname.setOnClickListener(new UserIdClickListener(this,aad));
		// The answer text carries both a touch listener and a long-click listener. What the touch
		// listener returns decides whether the long click still fires.
		describe.setOnTouchListener(new RawTouchListener(this,aad));
		describe.setOnLongClickListener(new PopupLongClickListener(this,aad));
		// The name layout steps back and the share layout steps forward, despite what their field
		// names suggest.
		nameLayout.setOnClickListener(new PreviousAnswerClickListener(this,aad));
		shareLayout.setOnClickListener(new NextAnswerClickListener(this,aad));

	}

}
