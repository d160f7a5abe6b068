/*
 * Scroll listener that asks CategoryBrandFragment for its next brand page, reading the fragment's
 * offset, loadState, items and layoutManager directly.
 */
package com.brataren.client.fragment;

import android.support.v7.widget.RecyclerView;

class LoadMoreListener extends RecyclerView.OnScrollListener {
    final CategoryBrandFragment fragment;

    LoadMoreListener(CategoryBrandFragment categoryBrandFragment) {
        super();
        fragment = categoryBrandFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // load the next page once the last item is visible
        if (fragment.offset > 0 && fragment.loadState != LoadState.loading && fragment.loadState != LoadState.reachEnd
                && (fragment.items.size() - fragment.layoutManager.findLastVisibleItemPosition() == 1)) {
            // Example: with 30 items and position 29 last visible, 30 - 29 = 1, so a page is
            // requested; offset must already be above 0.
            fragment.requestBrandPage();
        }
    }
}
