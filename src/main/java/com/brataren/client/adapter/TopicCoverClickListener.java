/*
 * Opens the blueprint list for the focus item's topic when the header cover is tapped. It reads
 * focusItem from the adapter at click time.
 */
package com.brataren.client.adapter;

import android.view.View;

class TopicCoverClickListener implements View.OnClickListener {

	// reference
	final TopicHeaderViewHolder holder;
	final DiscoverAdapter adapter;

	TopicCoverClickListener(TopicHeaderViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

		this.holder.adapter.openBlueprintList(this.holder.adapter.focusItem.getTopicId());
	}
}
