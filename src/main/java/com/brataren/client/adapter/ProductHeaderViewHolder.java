/*
 * Holds the header views of ProductDetailAdapter, which fills them on each bind and reads
 * picturePager to track the gallery page. The constructor attaches click handlers once. The avatar
 * and the nickname open the product author's profile, and the topic name opens the topic, each by
 * calling back into the adapter.
 */
package com.brataren.client.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.CircleImage;
import com.brataren.widget.CustomTextView;
import com.brataren.widget.NumberPagerIndicator;

public class ProductHeaderViewHolder extends RecyclerView.ViewHolder {
	TextView topicName;
	TextView createTime;
	TextView describe;
	CircleImage avatar;
	CustomTextView nickname;
	ViewPager picturePager;
	NumberPagerIndicator pageIndicator;
	/**
	 * Shown by the adapter only while the comment list is null or empty.
	 */
	LinearLayout infoLayout;

	final ProductDetailAdapter adapter;

	public ProductHeaderViewHolder(ProductDetailAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		avatar = (CircleImage) view.findViewById(R.id.cimg_author);
		nickname = (CustomTextView) view.findViewById(R.id.tv_author);
		createTime = (TextView) view.findViewById(R.id.tv_time);
		describe = (TextView) view.findViewById(R.id.describe);
		topicName = (TextView) view.findViewById(R.id.topic_name);
		infoLayout = (LinearLayout) view.findViewById(R.id.information_layout);
		picturePager = (ViewPager) view.findViewById(R.id.pictures);
		pageIndicator = (NumberPagerIndicator) view.findViewById(R.id.page_indicator);

		avatar.setOnClickListener(new HeaderAvatarClickListener(this, adapter));
		nickname.setOnClickListener(new HeaderNicknameClickListener(this, adapter));
		topicName.setOnClickListener(new HeaderTopicClickListener(this, adapter));
	}
}
