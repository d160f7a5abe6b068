/*
 * Opens the poster's profile when the user area shown with a description is tapped. The product
 * index is the holder's layout position minus one, because position 0 is the header.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductNameClickListener2 implements View.OnClickListener {

	// reference
	final ProductViewHolder holder;
	final DiscoverAdapter adapter;
	
	ProductNameClickListener2(ProductViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

        int position = holder.getLayoutPosition();
        TopicProduct item = holder.adapter.products.get(position - 1);

		this.holder.adapter.openUserProfile(item.getUser().getUserId());
	}
}
