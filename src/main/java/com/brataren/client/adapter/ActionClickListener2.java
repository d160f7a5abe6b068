package com.brataren.client.adapter;

import android.view.View;

/**
 * Forwards support clicks on a CommentViewHolder2 row. The listener is reached through
 * holder.adapter, and holder.getAdapterPosition() picks the row.
 */
final class ActionClickListener2 implements View.OnClickListener {
    final CommentViewHolder2 holder;
    final AnswerDetailAdapter listener;

    ActionClickListener2(CommentViewHolder2 holder, AnswerDetailAdapter listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public void onClick(View view) {
        holder.adapter.listener.onSupportClick(holder.getAdapterPosition());
    }
}
