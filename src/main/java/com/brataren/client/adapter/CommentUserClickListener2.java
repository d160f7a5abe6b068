/*
 * Attached to the avatar and nickname of a comment row. At click time it resolves the comment by
 * layout position and passes the author's user id and role to onUserClick.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.CommentItem;
import com.brataren.client.R;

class CommentUserClickListener2 implements View.OnClickListener {
    final CommentViewHolder3 holder;
    final CommentAdapter adapter;

    CommentUserClickListener2(CommentViewHolder3 holder, CommentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        CommentItem item = holder.adapter.comments.get(position);
        int userId = item.getUserInfo().getUserId();
        String role = item.getRole();
        // When the clicked view is parent_text, the id switches to the parent author's, while the
        // role stays the clicked comment's own.
        if (view.getId() == R.id.parent_text)
            userId = item.getParent().getUserInfo().getUserId();
        holder.adapter.listener.onUserClick(userId, role);
    }
}
