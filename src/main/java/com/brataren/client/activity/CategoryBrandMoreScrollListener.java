/*
 * Loads the next page of brands when the last visible item is within two of offset. It does
 * nothing while offset is 0 or the PageLoadState is loading or reachEnd.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class CategoryBrandMoreScrollListener extends RecyclerView.OnScrollListener {

    final CategoryBrandMoreActivity activity;

    CategoryBrandMoreScrollListener(CategoryBrandMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: offset 30 with last visible position 29 gives 1, so loadBrands runs. At
        // position 28 the difference is 2, so it does not.
        if (activity.offset > 0 && activity.loadState != PageLoadState.loading && activity.loadState != PageLoadState.reachEnd && activity.offset - activity.layoutManager.findLastVisibleItemPosition() < 2) {
            activity.loadBrands();
        }
    }
}
