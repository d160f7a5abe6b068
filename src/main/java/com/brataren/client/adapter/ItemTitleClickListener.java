/*
 * Does the same as the image listener for a tap on the description text. The sourceId comes from
 * products at layout position minus 1, while onBlueprintClick receives the unadjusted position.
 */
package com.brataren.client.adapter;

import android.view.View;

class ItemTitleClickListener implements View.OnClickListener {

    final GridItemViewHolder holder;
    final ProductGridAdapter adapter;

    ItemTitleClickListener(GridItemViewHolder holder, ProductGridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {

        int sourceId = holder.adapter.products.get(holder.getLayoutPosition() - 1).getSourceId();
        holder.adapter.clickCallback.onBlueprintClick(holder.getLayoutPosition(), sourceId);
    }
}
