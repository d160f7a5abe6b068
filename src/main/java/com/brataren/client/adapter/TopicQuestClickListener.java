/*
 * Opens the quest list when the header's quest layout is tapped. No adapter data is passed along.
 */
package com.brataren.client.adapter;

import android.view.View;

/** 
 * @Description: 问题列表点击
 */
class TopicQuestClickListener implements View.OnClickListener {

	// reference
	final TopicHeaderViewHolder holder;
	final DiscoverAdapter adapter;
	
	TopicQuestClickListener(TopicHeaderViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

		this.holder.adapter.openQuestList();
	}
}
