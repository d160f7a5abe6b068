/*
 * Click handler that reports a reply tap to the listener held by the holder's adapter, passing the
 * holder's adapter position at the moment of the click.
 */
package com.brataren.client.adapter;

import android.view.View;

class ActionClickListener implements android.view.View.OnClickListener {
    final CommentViewHolder2 holder;
    final AnswerDetailAdapter callback;

    ActionClickListener(CommentViewHolder2 holder, AnswerDetailAdapter callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onReplyClick(holder.getAdapterPosition());
    }
}
