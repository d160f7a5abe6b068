/*
 * Wraps the full-span header row at position 0 of ProductGridAdapter and keeps a reference to that
 * adapter.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class GridHeaderViewHolder extends RecyclerView.ViewHolder {

    final ProductGridAdapter adapter;

    public GridHeaderViewHolder(ProductGridAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
