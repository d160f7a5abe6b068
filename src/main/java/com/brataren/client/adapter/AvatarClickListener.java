/*
 * Handles a click on a product row's avatar. It finds the clicked product from the holder's
 * current layout position at click time, then opens that product's user profile through
 * TopicDetailAdapter.openUserProfile.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.TopicProduct;

class AvatarClickListener implements View.OnClickListener {

    /**
     * The holder whose current position picks the product. Its own adapter reference supplies the
     * product list and the profile opener.
     */
    final ProductViewHolder6 holder;
    final TopicDetailAdapter adapter;

    AvatarClickListener(ProductViewHolder6 holder, TopicDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Products start one past holder.getLayoutPosition(), hence the - 1.
        TopicProduct product = holder.adapter.products.get(holder.getLayoutPosition() - 1);
        holder.adapter.openUserProfile(product.getUser().getUserId());
    }
}
