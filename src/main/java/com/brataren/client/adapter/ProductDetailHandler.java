/*
 * Adapter-owned handler. On message code 100 it runs the popup close sequence: it hides the
 * subtitle and footer, starts the animations, and disables the content view and the close icon.
 */
package com.brataren.client.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProductDetailHandler extends Handler {
	final ProductDetailAdapter2 adapter;


	ProductDetailHandler(ProductDetailAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Any other message code is ignored.
		switch(msg.what){
		case 100:
			adapter.detailView.contentView.subtitleText.setVisibility(View.GONE);
			adapter.detailView.contentView.footerView.setVisibility(View.GONE);
			adapter.detailView.contentView.startAllAnimations();
			adapter.detailView.contentView.setEnabled(false);
			adapter.detailView.contentView.closeIcon.setEnabled(false);
			break;
		}
	}
}
