/*
 * Opens the product author's profile when the header avatar is tapped, through the adapter's
 * openUserProfile, which starts OtherUserActivity with style 2.
 */
package com.brataren.client.adapter;

import android.view.View;

class HeaderAvatarClickListener implements View.OnClickListener {
    final ProductHeaderViewHolder holder;
    final ProductDetailAdapter adapter;

    HeaderAvatarClickListener(ProductHeaderViewHolder holder, ProductDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.openUserProfile(holder.adapter.product.getUser().getUserId());
    }
}
