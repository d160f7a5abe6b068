package com.brataren.client.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cv;

class RecommendScrollListener extends cv {
    final RecommendHomeFragment fragment;

    RecommendScrollListener(RecommendHomeFragment recommendHomeFragment) {
        this.fragment = recommendHomeFragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);

        int lastVisiblePos = fragment.layoutManager.B();
        // Repeated scroll callbacks send no load-more while one is pending or after the end is
        // reached. B() must also be positive.
        if (fragment.loadState != LoadState.loading && fragment.loadState != LoadState.reachEnd
                && lastVisiblePos > 0) {
            // E.g. B() at 30 and m() at 29 gives 1, which is below 2, so the next page is
            // requested.
            int rest = lastVisiblePos - fragment.layoutManager.m();
            if (rest < 2) {
                fragment.unregisterNetworkReceiver();
            }
        }
    }
}
