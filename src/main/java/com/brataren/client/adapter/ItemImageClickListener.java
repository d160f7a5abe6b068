/*
 * Opens a grid product from its cover image. It reads the sourceId of the product at layout
 * position minus 1 but passes the unadjusted position: a tap at row 3 reads products[2] and
 * reports 3.
 */
package com.brataren.client.adapter;

import android.view.View;

class ItemImageClickListener implements View.OnClickListener {

    final GridItemViewHolder holder;
    final ProductGridAdapter adapter;

    ItemImageClickListener(GridItemViewHolder holder, ProductGridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        int sourceId = holder.adapter.products.get(holder.getLayoutPosition() - 1).getSourceId();
        holder.adapter.clickCallback.onBlueprintClick(holder.getLayoutPosition(), sourceId);
    }
}
