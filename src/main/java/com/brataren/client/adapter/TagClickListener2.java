/*
 * Handles a click on a tag chip. The tag text comes from the view's tag, set by the adapter's
 * addTag; it is passed to the detail listener and logged as an analytics event with the tag as its
 * title.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class TagClickListener2 implements View.OnClickListener {
	final ProductDetailAdapter2 adapter;

	TagClickListener2(ProductDetailAdapter2 adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// With no detail listener set, the click is dropped and no event is logged.
		if (adapter.detailListener != null) {
			adapter.detailListener.onTagClick((String) v.getTag());
			
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("title", (String) v.getTag());
			MobclickAgent.onEvent(adapter.context, AnalyticsEvents.productDetailRecommendTag, map); // 事件统计
		}
	}
}
