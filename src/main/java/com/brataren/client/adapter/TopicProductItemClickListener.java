package com.brataren.client.adapter;

import android.view.View;

/**
 * Tapping the picture sends holder.getLayoutPosition() and that product's sourceId, exactly as the description tap
 * does.
 */
final class TopicProductItemClickListener implements View.OnClickListener {
	
	final TopicProductViewHolder holder;
    final TopicProductAdapter adapter;

    TopicProductItemClickListener(TopicProductViewHolder holder, TopicProductAdapter adapter) {
    	this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
    	holder.adapter.listener.onBlueprintClick(holder.getLayoutPosition(), holder.adapter.products.get(holder.getLayoutPosition()).getSourceId());
    }
}
