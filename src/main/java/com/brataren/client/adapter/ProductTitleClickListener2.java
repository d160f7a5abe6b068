/*
 * Gives a tap on a product row's description text the same effect as a tap on the topic area. It
 * calls onItemChanged with the layout position and the sourceId and topic title of the product at
 * that position minus 1.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductTitleClickListener2 implements View.OnClickListener {

    final ProductViewHolder4 holder;
    final TopicProductAdapter2 adapter;

    ProductTitleClickListener2(ProductViewHolder4 holder, TopicProductAdapter2 adapter){
        this.holder=holder;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {

        TopicProduct product = holder.adapter.products.get(holder.getLayoutPosition()-1);
        holder.adapter.clickCallback.onItemChanged(holder.getLayoutPosition(), product.getSourceId(),product.getTopicTitle());
    }
}
