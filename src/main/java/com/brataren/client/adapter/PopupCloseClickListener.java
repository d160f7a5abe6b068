/*
 * Handles the popup's close icon. It hides the subtitle and footer and starts the content view's
 * animations. It also disables both the icon and the content view, so further clicks are ignored
 * while the animations run; DetailAnimationEndListener then dismisses the popup.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.util.PopupContainer;

class PopupCloseClickListener implements View.OnClickListener {
	final ProductDetailAdapter2 adapter;
	final PopupContainer detailView;

	PopupCloseClickListener(ProductDetailAdapter2 adapter, PopupContainer detailView) {
		super();
		this.adapter = adapter;
		this.detailView = detailView;
	}

	@Override
	public void onClick(View v) {
		detailView.contentView.subtitleText.setVisibility(View.GONE);
		detailView.contentView.footerView.setVisibility(View.GONE);
		detailView.contentView.startAllAnimations();
		v.setEnabled(false);
		detailView.contentView.setEnabled(false);
	}
}
