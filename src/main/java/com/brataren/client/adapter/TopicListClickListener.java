/*
 * Opens the topic list when the header's topic title layout is tapped. No id is passed, so no
 * adapter data is read.
 */
package com.brataren.client.adapter;

import android.view.View;

/** 
 * @Description: 话题链接
 */
class TopicListClickListener implements View.OnClickListener {
	
	// reference
	final TopicHeaderViewHolder holder;
	final DiscoverAdapter adapter;
	
	TopicListClickListener(TopicHeaderViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

		this.holder.adapter.openTopicList();
	}
}
