/*
 * Opens blueprint detail for the product card whose image was tapped, passing the product's source
 * id. The product is found at the holder's layout position minus one, which skips the header row.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

/** 
 * @Description: 产品图片点击事件
 */
class ProductImageClickListener2 implements View.OnClickListener {

	// reference
	final ProductViewHolder holder;
	final DiscoverAdapter adapter;

	ProductImageClickListener2(ProductViewHolder holder, DiscoverAdapter adapter) {
		this.holder = holder;
		this.adapter= adapter;
	}

	@Override
	public void onClick(View view) {

        int position = holder.getLayoutPosition();
        TopicProduct item = holder.adapter.products.get(position - 1);
        
		this.holder.adapter.openBlueprintDetail(item.getSourceId());
	}
}
