/*
 * Forwards a tap on a comment's text to the adapter's DetailActionListener as a reply request. It
 * passes the row's adapter position, which includes the header offset.
 */
package com.brataren.client.adapter;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {
    final CommentViewHolder holder;
    final ProductDetailAdapter adapter;

    ReplyClickListener(CommentViewHolder holder, ProductDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onReplyClick(holder.getAdapterPosition());
    }
}
