/*
 * Runs when the popup's content animation finishes. It dismisses the popup container, then makes
 * the shop view visible on the header holder that the adapter bound most recently.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.util.OnAnimationEndListener;
import com.brataren.util.PopupContainer;

class DetailAnimationEndListener implements OnAnimationEndListener{
	final ProductDetailAdapter2 adapter;
	final PopupContainer detailView;

	DetailAnimationEndListener(ProductDetailAdapter2 adapter, PopupContainer detailView) {
		super();
		this.adapter = adapter;
		this.detailView = detailView;
	}

	@Override
	public void onAnimationEnd() {
		detailView.dismiss();
		adapter.productHolder.shopView.setVisibility(View.VISIBLE);
	}
}
