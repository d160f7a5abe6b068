package com.brataren.client.adapter;

import android.view.View;

/**
 * Holds only its owning PublishAdapter2 and looks up no child views.
 */
class SimpleViewHolder extends android.support.v7.widget.dg {
	final PublishAdapter2 outer;

	public SimpleViewHolder(PublishAdapter2 adapter, View itemView) {
		super(itemView);
		this.outer = adapter;
	}
}
