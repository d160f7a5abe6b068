/*
 * Handles taps on the description text. It reads the holder's current layout position and passes
 * it, with that product's sourceId, to onBlueprintClick, the same call the picture tap makes.
 */
package com.brataren.client.adapter;

import android.view.View;

final class TopicProductTitleClickListener implements View.OnClickListener {
	
	final TopicProductViewHolder holder;
    final TopicProductAdapter adapter;

    TopicProductTitleClickListener(TopicProductViewHolder holder, TopicProductAdapter adapter) {
    	this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
    	holder.adapter.listener.onBlueprintClick(holder.getLayoutPosition(), holder.adapter.products.get(holder.getLayoutPosition()).getSourceId());
    }
}
