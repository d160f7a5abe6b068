/*
 * Holds an empty placeholder cell of CategoryAdapter4; it binds no data and has no click handling.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    final CategoryAdapter4 adapter;

    public PlaceholderViewHolder(CategoryAdapter4 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
