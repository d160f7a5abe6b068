/*
 * Caches the views of one view_category card and wires its click view to a CategoryClickListener3,
 * which is given this holder and the adapter. It also sets the cover image height from the
 * adapter's itemHeight, which the adapter's constructor has already computed.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;

/** 
 * @Description: 封面项目视图
 */
class CategoryViewHolder2 extends RecyclerView.ViewHolder {

	// reference
	final CategoryAdapter3 adapter;

	ImageView imageView;
	TextView titleText;
	TextView countText;
	View clickView;

    /**
     * constructor
     */
	public CategoryViewHolder2(CategoryAdapter3 adapter, View view) {

		// view holder
		super(view);
		this.adapter = adapter;

		// reference
		this.imageView = (ImageView) view.findViewById(R.id.cat_cover);
		this.titleText = (TextView) view.findViewById(R.id.cat_title);
		this.countText = (TextView) view.findViewById(R.id.cat_count);
		// The adapter's onBindViewHolder sets this view's tag to the bound item on every bind.
		this.clickView = view.findViewById(R.id.cat_action);

		// click action
		this.clickView.setOnClickListener(new CategoryClickListener3(this, this.adapter));

		// 封面尺寸
		this.imageView.getLayoutParams().height= adapter.itemHeight;
	}
}
