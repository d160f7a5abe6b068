package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class SearchLoadMoreListener extends RecyclerView.OnScrollListener
{

    SearchLoadMoreListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        super.onScrolled(recyclerview, i, j);
        // Needs list mode 1, non-empty results, no running load, and the end not reached. Example:
        // 30 results and findLastVisibleItemPosition() of 28 leaves 2, which triggers.
        if(activity.listMode == 1 && activity.results != null && activity.results.size() > 0 && activity.loadState != LoadState.reachEnd && activity.loadState != LoadState.loading && activity.results.size() - activity.resultLayoutManager.findLastVisibleItemPosition() < 3)
            activity.requestSearchResults();
    }

    final SearchActivity activity;
}
