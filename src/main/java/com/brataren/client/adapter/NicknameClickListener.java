/*
 * Handles a click on a product row's nickname. It resolves the product from the holder's current
 * position and opens its user's profile, just as the avatar listener does.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class NicknameClickListener implements View.OnClickListener {

    final ProductViewHolder6 holder;
    final TopicDetailAdapter adapter;

    NicknameClickListener(ProductViewHolder6 holder, TopicDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Same lookup as the avatar listener: product index is holder.getLayoutPosition() - 1.
        TopicProduct product = holder.adapter.products.get(holder.getLayoutPosition() - 1);
        // The user id goes to openUserProfile, which sends it as the "id" extra to the profile
        // screen.
        holder.adapter.openUserProfile(product.getUser().getUserId());
    }
}
