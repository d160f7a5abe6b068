/*
 * Reports a tap on a comment's support button to the adapter's DetailActionListener, with the
 * row's adapter position, which counts the header as position 0.
 */
package com.brataren.client.adapter;

import android.view.View;

class SupportClickListener implements View.OnClickListener {
    final CommentViewHolder holder;
    final ProductDetailAdapter adapter;

    SupportClickListener(CommentViewHolder holder, ProductDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onSupportClick(holder.getAdapterPosition());
    }
}
