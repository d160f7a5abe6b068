package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class VideoDetailScrollListener extends RecyclerView.OnScrollListener {

    final VideoDetailActivity activity;

    VideoDetailScrollListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Fewer than 3 comments past findLastVisibleItemPosition() loads more. It is skipped when
        // the list is null, or the state is empty, finished or loading.
        if (activity.loadState != LoadState.empty && activity.loadState != LoadState.reachEnd && activity.loadState != LoadState.loading && activity.dataList != null && ((activity.dataList.size() - activity.layoutManager.findLastVisibleItemPosition()) < 3)) {
            activity.loadMoreComments();
        }
    }
}
