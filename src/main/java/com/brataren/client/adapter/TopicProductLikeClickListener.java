package com.brataren.client.adapter;

import android.view.View;

/**
 * Tapping the like area reports only holder.getLayoutPosition(); the product itself is not passed along.
 */
final class TopicProductLikeClickListener implements View.OnClickListener {
	final TopicProductViewHolder holder;
    final TopicProductAdapter adapter;

    TopicProductLikeClickListener(TopicProductViewHolder holder, TopicProductAdapter adapter) {
    	this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
    	holder.adapter.listener.onSupportClick(holder.getLayoutPosition());
    }
}
