/*
 * Opens the quest list from the header's more-question text, the same target as the quest layout.
 */
package com.brataren.client.adapter;

import android.view.View;

class TopicQuestLinkClickListener implements View.OnClickListener {

	// reference
	final TopicHeaderViewHolder holder;
	final DiscoverAdapter adapter;
	
	TopicQuestLinkClickListener(TopicHeaderViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

		this.holder.adapter.openQuestList();
	}
}
