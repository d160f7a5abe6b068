package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class TopicListScrollListener extends RecyclerView.OnScrollListener {

    final TopicListActivity activity;

    TopicListScrollListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Same trigger as the quest list: topicOffset above 0, no running load, the end not
        // reached, and topicOffset minus findLastVisibleItemPosition() below 2.
        if (activity.topicOffset > 0 && activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd &&
                (activity.topicOffset - activity.layoutManager.findLastVisibleItemPosition()) < 2) {
            activity.requestTopics();
            activity.refreshLayout.finishRefresh();
        }
    }
}
