/*
 * Handles taps on the quoted parent text. It takes the comment at the holder's current layout
 * position and shows the parent's content in an alert dialog with an empty title. Because the list
 * is read at click time, the dialog follows whatever item the recycled holder shows now.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.CommentItem;
import com.brataren.util.AppUtils;

final class CommentCopyClickListener implements View.OnClickListener {
    final CommentViewHolder3 holder;
    final CommentAdapter adapter;

    CommentCopyClickListener(CommentViewHolder3 holder, CommentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
    	int position = holder.getLayoutPosition(); 
    	CommentItem item = holder.adapter.comments.get(position);
    	
    	AppUtils.showAlertDialog(holder.adapter.context, "", item.getParent().getContent());
    }
}
