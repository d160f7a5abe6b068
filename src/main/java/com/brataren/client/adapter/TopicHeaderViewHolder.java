/*
 * Caches the views of the single discover header and attaches every header click listener at
 * construction; each listener is given this holder and the adapter. The cover and the recommend
 * layout open blueprint lists. The topic title layout and the more-topic text open the topic list,
 * and the quest layout and the more-question text open the quest list. The two recommendation rows
 * open answer lists for recommendations 0 and 1. DiscoverAdapter.onBindViewHolder fills these
 * views, and the listeners read the adapter's fields when tapped.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.RoundedImageView;

/** 
 * @Description: 顶部视图
 */
public class TopicHeaderViewHolder extends RecyclerView.ViewHolder {

	final DiscoverAdapter adapter;

	/**
	 * The adapter sets its height to half the screen width on each bind.
	 */
	ImageView coverImage;
	LinearLayout topicListLayout;
	LinearLayout questListLayout;
	TextView moreTopicText;
	
	LinearLayout recommendLayout;
	/**
	 * Four grid slots. The adapter sets their heights to topicCellHeight and loads up to four
	 * pictures of the first topic into them.
	 */
	RoundedImageView topicImage1;
	RoundedImageView topicImage2;
	RoundedImageView topicImage3;
	RoundedImageView topicImage4;
	TextView titleText;
	TextView describeText;
	TextView moreQuestText;

	/**
	 * Rows for recommendations 0 and 1. The title text and the count text of each row open the
	 * same answer list.
	 */
	TextView firstTitleText;
	TextView firstCountText;
	TextView secondTitleText;
	TextView secondCountText;

    /**
     * constructor
     */
	public TopicHeaderViewHolder(DiscoverAdapter adapter, View view) {

		// view holder
		super(view);
		this.adapter = adapter;

		// reference
		this.coverImage = (ImageView) view.findViewById(R.id.image_cover);
		this.topicListLayout = (LinearLayout) view.findViewById(R.id.text_title_layout);
		this.questListLayout = (LinearLayout) view.findViewById(R.id.image_quest_layout);
		this.moreTopicText = (TextView) view.findViewById(R.id.more_topic_text);
		this.recommendLayout = (LinearLayout) view.findViewById(R.id.image_topic_layout);
		this.topicImage1 = (RoundedImageView) view.findViewById(R.id.image_top1);
		this.topicImage2 = (RoundedImageView) view.findViewById(R.id.image_top2);
		this.topicImage3 = (RoundedImageView) view.findViewById(R.id.image_top3);
		this.topicImage4 = (RoundedImageView) view.findViewById(R.id.image_top4);
		this.titleText = (TextView) view.findViewById(R.id.text_time_topic);
		this.describeText = (TextView) view.findViewById(R.id.discover_topic_describe);
		this.moreQuestText = (TextView) view.findViewById(R.id.more_quesition);

		this.firstTitleText = (TextView) view.findViewById(R.id.text_cut_quesition);
		this.firstCountText = (TextView) view.findViewById(R.id.text_cut);
		this.secondTitleText = (TextView) view.findViewById(R.id.text_cut_quesition2);
		this.secondCountText = (TextView) view.findViewById(R.id.text_cut2);


		// click action
		this.coverImage.setOnClickListener(new TopicCoverClickListener(this, this.adapter));
		this.topicListLayout.setOnClickListener(new TopicListClickListener(this, this.adapter));
		this.questListLayout.setOnClickListener(new TopicQuestClickListener(this, this.adapter));
		this.recommendLayout.setOnClickListener(new TopicRecommendClickListener(this, this.adapter));
		this.moreTopicText.setOnClickListener(new TopicMoreClickListener(this, this.adapter));
		this.moreQuestText.setOnClickListener(new TopicQuestLinkClickListener(this, this.adapter));
		this.firstTitleText.setOnClickListener(new TopicFirstAnswerClickListener(this, this.adapter));
		this.firstCountText.setOnClickListener(new TopicAnswerClickListener(this, this.adapter));
		this.secondTitleText.setOnClickListener(new TopicSecondAnswerLinkClickListener(this, this.adapter));
		this.secondCountText.setOnClickListener(new TopicSecondAnswerClickListener(this, this.adapter));
	}
}
