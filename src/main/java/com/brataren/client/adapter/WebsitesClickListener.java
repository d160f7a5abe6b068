/*
 * Opens the brand website list screen from the "more websites" row, passing the product's website
 * list as an extra, then sets a slide-in transition.
 */
package com.brataren.client.adapter;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.BrandWebSiteActivity;
import com.brataren.client.activity.ContentDetailActivity;

import java.io.Serializable;
import java.util.List;

class WebsitesClickListener implements View.OnClickListener {
	final ProductDetailAdapter2 adapter;
	final List websites;

	WebsitesClickListener(ProductDetailAdapter2 adapter, List websites) {
		super();
		this.adapter = adapter;
		this.websites = websites;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,BrandWebSiteActivity.class);
		// The list's runtime type must implement Serializable for this cast to pass; a null list
		// goes through as null.
		intent.putExtra("websiteslist",(Serializable) websites);
		adapter.context.startActivity(intent);
		((ContentDetailActivity)adapter.context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out); //淡入淡出动画
	}
}
