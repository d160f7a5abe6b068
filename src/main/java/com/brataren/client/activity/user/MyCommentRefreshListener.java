/*
 * Resets MyCommentActivity to its first page on pull-to-refresh and calls loadComments(). When a
 * load is in progress it closes the refresh indicator instead.
 */
package com.brataren.client.activity.user;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.brataren.client.activity.LoadState;

class MyCommentRefreshListener extends MaterialRefreshListener {

    final MyCommentActivity activity;

    MyCommentRefreshListener(MyCommentActivity myCommentActivity) {
        activity = myCommentActivity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        if (activity.loadState != LoadState.loading) {
            // start goes back to 0 and the comments list is emptied before loading. The reloaded
            // first page therefore replaces the old rows instead of adding to them.
            activity.loadState = LoadState.empty;
            activity.start = 0;
            activity.comments.clear();
            activity.adapter.notifyDataSetChanged();
            activity.loadComments();
        } else {
            materialRefreshLayout.finishRefresh();
        }
    }

}
