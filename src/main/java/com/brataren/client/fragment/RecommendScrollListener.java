package com.brataren.client.fragment;

import android.support.v7.widget.RecyclerView;

class RecommendScrollListener extends RecyclerView.OnScrollListener {
    final RecommendHomeFragment fragment;

    RecommendScrollListener(RecommendHomeFragment recommendHomeFragment) {
        this.fragment = recommendHomeFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int lastVisiblePos = fragment.layoutManager.getItemCount();
        // Repeated scroll callbacks send no load-more while one is pending or after the end is
        // reached. getItemCount() must also be positive.
        if (fragment.loadState != LoadState.loading && fragment.loadState != LoadState.reachEnd
                && lastVisiblePos > 0) {
            // E.g. getItemCount() at 30 and findLastVisibleItemPosition() at 29 gives 1, which is
            // below 2, so the next page is requested.
            int rest = lastVisiblePos - fragment.layoutManager.findLastVisibleItemPosition();
            if (rest < 2) {
                fragment.loadMoreRecommendations();
            }
        }
    }
}
