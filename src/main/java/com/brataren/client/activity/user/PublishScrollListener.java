/*
 * Triggers paging on the user publish list: on each scroll it asks the activity for the next page
 * once the last visible row is within two of the end.
 */
package com.brataren.client.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brataren.client.activity.LoadState;

class PublishScrollListener extends RecyclerView.OnScrollListener {

    final UserPublishActivity activity;
    final LinearLayoutManager layoutManager;

    PublishScrollListener(UserPublishActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Despite its name, this holds the total item count. For example, with 20 items and row 18
        // visible, 20 - 18 = 2, so a fetch starts; with an empty list the zero check skips it.
        int lastVisiblePosition = layoutManager.getItemCount();
        // 未在加载且未到末尾时，滚动接近末尾则加载下一页
        if (activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd && (lastVisiblePosition > 0 && lastVisiblePosition - layoutManager.findLastVisibleItemPosition() <= 2)) {
            activity.fetchPublishPage();
        }

    }


}
