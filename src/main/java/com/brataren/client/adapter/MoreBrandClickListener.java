/*
 * Handles a click on the first brand website row. It logs an analytics event for the brand link,
 * then hands the click to the website callback of the adapter's detail listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class MoreBrandClickListener implements View.OnClickListener {
	final ProductDetailAdapter2 adapter;

	MoreBrandClickListener(ProductDetailAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		MobclickAgent.onEvent(adapter.context, AnalyticsEvents.productDetailBrandUrl);
		adapter.detailListener.onWebsiteClick();
	}
}
