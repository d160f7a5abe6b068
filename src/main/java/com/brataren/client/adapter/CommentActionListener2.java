/*
 * One click handler serves a comment row's avatar and user name. It reads the commenter's user id
 * and role from the item at the row's position, logs an analytics event chosen by which view was
 * tapped, then opens that user through the detail listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.DetailItem;
import com.brataren.client.R;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

 class CommentActionListener2 implements View.OnClickListener {
    final CommentViewHolder4 holder;
    final ProductDetailAdapter2 adapter;

    CommentActionListener2(CommentViewHolder4 holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int i = this.holder.getAdapterPosition();
        DetailItem item = this.holder.adapter.items.get(i);
        int userId = item.getComment().getComment().getUserId();
        String role = item.getComment().getComment().getRole();
        // The view id picks the analytics event, while both views lead to the same user.
        if (view.getId() == R.id.avatar) {
            MobclickAgent.onEvent(this.holder.adapter.context, AnalyticsEvents.detailCommentUserPicture);
        } else if (view.getId() == R.id.username) {
            MobclickAgent.onEvent(this.holder.adapter.context, AnalyticsEvents.detailCommentUserName);
        }

        // A view other than the avatar or the name logs no event but still reaches onUserClick.
        this.holder.adapter.detailListener.onUserClick(userId, role);
    }
}
