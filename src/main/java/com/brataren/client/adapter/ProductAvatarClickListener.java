package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class ProductAvatarClickListener implements View.OnClickListener {
    final ProductHolder holder;
    final TopicAdapter owner;
    ProductAvatarClickListener(ProductHolder productHolder, TopicAdapter topicAdapter) {
        this.holder = productHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
        // Index is holder.getLayoutPosition() minus one, the same header offset onBindViewHolder applies to
        // product rows.
        TopicProduct product = holder.owner.products.get(holder.getLayoutPosition()-1);
        holder.owner.openUserProfile(product.getUser().getUserId());
    }
}
