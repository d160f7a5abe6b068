/*
 * Reports a tap on a comment's avatar or nickname as onUserClick with the author's id and role.
 * Before that it logs an analytics event chosen by which view was tapped.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.HomeItem;
import com.brataren.client.R;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class UserProfileClickListener implements View.OnClickListener {

    final CommentViewHolder5 holder;

    final MixedContentAdapter outer;

    UserProfileClickListener(CommentViewHolder5 holder, MixedContentAdapter outer) {
        this.holder = holder;
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition() indexes items directly, with no offset.
        int position = holder.getAdapterPosition();
        // The item at this position must carry a comment.
        HomeItem homeItem = holder.outer.items.get(position);
        int userId = homeItem.getComment().getComment().getUserId();
        String role = homeItem.getComment().getComment().getRole();
        // Only these two ids log an event; a tap from any other view still calls onUserClick.
        if(v.getId() == R.id.avatar){
            MobclickAgent.onEvent(holder.outer.context, AnalyticsEvents.detailCommentUserPicture);
        } else if(v.getId() == R.id.nickname){
            MobclickAgent.onEvent(holder.outer.context, AnalyticsEvents.detailCommentUserName);
        }
        holder.outer.actionListener.onUserClick(userId, role);
    }
}
