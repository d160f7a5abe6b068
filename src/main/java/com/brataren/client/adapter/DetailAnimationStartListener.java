package com.brataren.client.adapter;

import com.brataren.util.OnAnimationStartListener;
import com.brataren.util.PopupContainer;

/**
 * Start of the popup's exit slide. The close paths (RefreshClickListener, ProductDetailHandler)
 * have already hidden the mask and tip, and DetailAnimationEndListener dismisses the popup, so
 * nothing is left to do here; AnimatedPopupView needs a listener all the same.
 */
class DetailAnimationStartListener implements OnAnimationStartListener {
	final ProductDetailAdapter2 adapter;
	final PopupContainer detailView;

	DetailAnimationStartListener(ProductDetailAdapter2 adapter, PopupContainer detailView) {
		super();
		this.adapter = adapter;
		this.detailView = detailView;
	}

	@Override
	public void onAnimationStart() {
	}
}
