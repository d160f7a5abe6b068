/*
 * Infinite scroll for search results. On each scroll it picks the active list, categoryResults for
 * category searches and results otherwise, and asks for the next page once that list is non-empty,
 * no load is running, the end is not reached and fewer than 3 items remain past the last visible
 * position.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class SearchResultScrollListener extends RecyclerView.OnScrollListener
{

    SearchResultScrollListener(SearchResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        super.onScrolled(recyclerview, i, j);
        // Example: 20 results with last visible position 18 leaves 2, which triggers. Position 17
        // leaves 3, which does not.
        if(activity.isCategorySearch)
        {
            // Needs a non-empty list, no running load and the end not reached. Fewer than 3 items
            // left past findLastVisibleItemPosition() registers the network receiver.
            if(activity.categoryResults != null && activity.categoryResults.size() > 0 && activity.loadState != LoadState.reachEnd && activity.loadState != LoadState.loading && activity.categoryResults.size() - activity.layoutManager.findLastVisibleItemPosition() < 3)
                activity.requestNextPage();
        } else
        if(activity.results != null && activity.results.size() > 0 && activity.loadState != LoadState.reachEnd && activity.loadState != LoadState.loading && activity.results.size() - activity.layoutManager.findLastVisibleItemPosition() < 3)
            activity.requestNextPage();
    }

    final SearchResultActivity activity;
}
