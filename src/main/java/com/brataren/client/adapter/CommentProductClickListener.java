/*
 * Shared by a comment row's product title and cover. At click time it looks up the comment by the
 * holder's layout position and passes its spId and the product's style to the listener's
 * onProductClick.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.CommentItem;

final class CommentProductClickListener implements View.OnClickListener {
    final CommentViewHolder3 holder;
    final CommentAdapter adapter;

    CommentProductClickListener(CommentViewHolder3 holder, CommentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        int position = holder.getLayoutPosition(); 
        CommentItem item = holder.adapter.comments.get(position);
        int spId = item.getSpId();
        int style = item.getProductInfo().getStyle();
        holder.adapter.listener.onProductClick(spId, style);
    }
}
