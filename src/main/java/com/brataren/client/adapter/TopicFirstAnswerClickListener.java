/*
 * Opens the answer list for the first recommendation's topic when its title is tapped. It leads to
 * the same screen and topic as the first count text.
 */
package com.brataren.client.adapter;

import android.view.View;

/** 
 * @Description: 推荐问题第一个回答
 */
class TopicFirstAnswerClickListener implements View.OnClickListener {
	
	// reference
	final TopicHeaderViewHolder holder;
	final DiscoverAdapter adapter;
	
	TopicFirstAnswerClickListener(TopicHeaderViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

		this.holder.adapter.openAnswerList(this.holder.adapter.recommends.get(0).getTopicId());
	}
}
