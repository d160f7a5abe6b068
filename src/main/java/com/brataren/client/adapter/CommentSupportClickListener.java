package com.brataren.client.adapter;

import android.view.View;

class CommentSupportClickListener implements View.OnClickListener {
    final CommentViewHolder4 holder;
    final ProductDetailAdapter2 adapter;

    CommentSupportClickListener(CommentViewHolder4 holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Requires detailListener to be set, and passes the holder's getAdapterPosition() to
        // onSupportClick.
        holder.adapter.detailListener.onSupportClick(holder.getAdapterPosition());
    }
}
