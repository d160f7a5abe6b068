package com.brataren.client.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cv;

class LoadMoreListener extends cv {
    final CategoryBrandFragment fragment;

    LoadMoreListener(CategoryBrandFragment categoryBrandFragment) {
        super();
        fragment = categoryBrandFragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        // load the next page once the last item is visible
        if (fragment.offset > 0 && fragment.loadState != LoadState.loading && fragment.loadState != LoadState.reachEnd
                && (fragment.items.size() - fragment.layoutManager.m() == 1)) {
            fragment.registerNetworkReceiver2();
        }
    }
}
