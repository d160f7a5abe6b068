/*
 * Opens the topic list from the header's more-topic text, the same target as the topic title
 * layout.
 */
package com.brataren.client.adapter;

import android.view.View;

class TopicMoreClickListener implements View.OnClickListener {
	
	// reference
	final TopicHeaderViewHolder holder;
	final DiscoverAdapter adapter;
	
	TopicMoreClickListener(TopicHeaderViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

		this.holder.adapter.openTopicList();
	}
}
