/*
 * Handles the click on one popup row. It keeps the row position from bind time and reads the
 * adapter's listener, anchor view and x offset only when clicked, so it passes their values as
 * they are at the moment of the click.
 */
package com.milelia.list;

import android.view.View;

class PopupItemClickListener implements View.OnClickListener {
    final PopupAdapter adapter;
    final PopupViewHolder holder;
    final int position;

    PopupItemClickListener(PopupAdapter adapter, PopupViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.anchorView, adapter.xOffset, holder.itemView, position);
    }
}
