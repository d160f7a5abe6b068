/*
 * Opens the profile of the user who posted the tapped product card when its no-description user
 * area is tapped. The product is found at the holder's layout position minus one, because position
 * 0 is the header.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductAvatarClickListener2 implements View.OnClickListener {

	final ProductViewHolder holder;
	final DiscoverAdapter adapter;
	
	ProductAvatarClickListener2(ProductViewHolder holder, DiscoverAdapter adapter) {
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
