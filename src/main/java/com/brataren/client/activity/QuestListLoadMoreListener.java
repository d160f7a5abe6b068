package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener for the quest list that may act once scrolling nears the loaded offset.
 */
class QuestListLoadMoreListener extends RecyclerView.OnScrollListener
{

    QuestListLoadMoreListener(QuestListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        super.onScrolled(recyclerview, i, j);
        // Acts only when offset is above 0, no load is running, the end is not reached, and offset
        // minus findLastVisibleItemPosition() is below 2.
        if(activity.offset > 0 && activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd && activity.offset - activity.layoutManager.findLastVisibleItemPosition() < 2)
        {
            activity.requestQuestList();
            activity.refreshLayout.finishRefresh();
        }
    }

    final QuestListActivity activity;
}
