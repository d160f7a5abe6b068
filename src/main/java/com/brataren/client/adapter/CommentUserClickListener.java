/*
 * Handles taps on a comment's avatar or nickname. It looks up the comment at the holder's adapter
 * position minus one for the header, and logs an analytics event naming which of the two views was
 * tapped. It then passes the author's user id and role to the adapter's DetailActionListener,
 * which must be set before any tap.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.R;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class CommentUserClickListener implements View.OnClickListener {
    final CommentViewHolder holder;
    final ProductDetailAdapter adapter;

    CommentUserClickListener(CommentViewHolder holder, ProductDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        int userId = holder.adapter.comments.get(position - 1).getComment().getUserId();
        String userRole = holder.adapter.comments.get(position - 1).getComment().getRole();
        if (view.getId() == R.id.avatar) {
            MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.detailCommentUserPicture);
        } else if (view.getId() == R.id.nickname) {
            MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.detailCommentUserName);
        }
        holder.adapter.listener.onUserClick(userId, userRole);
    }
}
