/*
 * Opens the answer list for the second recommendation's topic when its count text is tapped. It
 * reads recommends.get(1) from the adapter at click time.
 */
package com.brataren.client.adapter;

import android.view.View;

class TopicSecondAnswerClickListener implements View.OnClickListener {

	// reference
	final TopicHeaderViewHolder holder;
	final DiscoverAdapter adapter;
	
	TopicSecondAnswerClickListener(TopicHeaderViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

		this.holder.adapter.openAnswerList(this.holder.adapter.recommends.get(1).getTopicId());
	}
}
