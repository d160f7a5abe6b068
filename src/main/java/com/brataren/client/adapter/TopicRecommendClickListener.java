/*
 * Opens the blueprint list for topicItem's topic id when the header's recommend layout is tapped.
 * The id is read at click time.
 */
package com.brataren.client.adapter;

import android.view.View;

class TopicRecommendClickListener implements View.OnClickListener {

	// reference
	final TopicHeaderViewHolder holder;
	final DiscoverAdapter adapter;
	
	TopicRecommendClickListener(TopicHeaderViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

		this.holder.adapter.openBlueprintList(this.holder.adapter.topicItem.getTopicId());
	}
}
