/*
 * Opens the detail screen for a tapped category search result read from the clicked view's tag:
 * type 0 goes to ContentDetailActivity keyed by the result's sp id, any other type to
 * OctoberBrandListActivity keyed by its brand id, each with a slide-in transition.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.bean.CategorySearchResult;
import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.OctoberBrandListActivity;

class CategoryClickListener3 implements View.OnClickListener {
	final CategoryAdapter3 adapter;
	final CategoryViewHolder2 holder;

	CategoryClickListener3(CategoryViewHolder2 holder, CategoryAdapter3 adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		// The view's tag must already hold a CategorySearchResult; a null tag fails on getType.
		CategorySearchResult item = (CategorySearchResult) v.getTag();
		if (item.getType() == 0) {
			i.setClass(holder.adapter.context, ContentDetailActivity.class);
			i.putExtra("id", item.getSpId());
		} else {
			i.setClass(holder.adapter.context, OctoberBrandListActivity.class);
			i.putExtra("brandId",
					item.getBrandId());
		}

		// The context is cast to Activity for the transition, so it must be an Activity.
		holder.adapter.context.startActivity(i);
		((Activity) holder.adapter.context).overridePendingTransition(
				R.anim.screen_slide_in_right, android.R.anim.fade_out);
	}
}
