/*
 * Plain holder for PublishAdapter2 rows that bind no child views; it keeps only the adapter.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SimpleViewHolder extends RecyclerView.ViewHolder {
	final PublishAdapter2 outer;

	public SimpleViewHolder(PublishAdapter2 adapter, View itemView) {
		super(itemView);
		this.outer = adapter;
	}
}
