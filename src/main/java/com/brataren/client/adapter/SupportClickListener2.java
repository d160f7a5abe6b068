package com.brataren.client.adapter;

import android.view.View;

class SupportClickListener2 implements View.OnClickListener {

    final  CommentViewHolder5 holder;

    final MixedContentAdapter outer;

    SupportClickListener2(CommentViewHolder5 holder, MixedContentAdapter outer) {
        this.holder = holder;
        this.outer = outer;
    }

    @Override
    public void onClick(View widget) {
        // Passes getAdapterPosition() as the position. The adapter's actionListener must already be set.
        holder.outer.actionListener.onSupport(holder.getAdapterPosition());
    }
}
