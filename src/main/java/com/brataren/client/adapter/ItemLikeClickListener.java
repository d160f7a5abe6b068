/*
 * Reports a tap on a grid cell's like area. Unlike the image and title listeners, it passes the
 * product index, layout position minus 1, so row 3 reports 2.
 */
package com.brataren.client.adapter;

import android.view.View;

class ItemLikeClickListener implements View.OnClickListener {

    final GridItemViewHolder holder;
    final ProductGridAdapter adapter;

    ItemLikeClickListener(GridItemViewHolder holder, ProductGridAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.clickCallback.onSupportClick(holder.getLayoutPosition() - 1);
    }
}
