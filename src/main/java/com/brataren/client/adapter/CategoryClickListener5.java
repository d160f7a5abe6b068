/*
 * Handles a tap on a category row by moving the adapter's highlight to the row's current position
 * and then reporting that same position to the adapter's SelectionListener.
 */
package com.brataren.client.adapter;

import android.view.View;

class CategoryClickListener5 implements View.OnClickListener {

    final CategoryViewHolder4 holder;
    final CategoryAdapter5 adapter;

    CategoryClickListener5(CategoryViewHolder4 holder,CategoryAdapter5 adapter){
        this.holder=holder;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {

        int pos = holder.getLayoutPosition();
        holder.adapter.setSelectedIndex(pos);
        holder.adapter.listener.onTabSelected(pos);
    }
}
