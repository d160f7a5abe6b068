/*
 * Collapses the brand list's banner as the list scrolls and pages in more products. The banner
 * height is spacing minus the scroll offset while that lies between marginTop and gap. The logo is
 * scaled by that height's ratio to spacing, but never below minScale. Below that range both stay
 * at their smallest, and above it they snap back to full size.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

class BrandListScrollListener extends RecyclerView.OnScrollListener {

    float minScale = 0.6f;
    float scrollRatio;
    int scrollOffset;
    final BrandListActivity activity;

    BrandListScrollListener(BrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Example: spacing 300 and a scroll offset of 120 give scrollOffset 180 and scrollRatio
        // 0.6.
        scrollOffset = activity.spacing - recyclerView.computeVerticalScrollOffset();
        scrollRatio = (float) scrollOffset / activity.spacing;

        if (scrollOffset > activity.marginTop && scrollOffset < activity.gap) {
            activity.bannerView.getLayoutParams().height = scrollOffset;
            // A ratio at or below minScale is clamped, so a ratio of 0.5 still draws the logo at
            // 0.6.
            if (scrollRatio > minScale) {
                activity.logoImage.setScaleX(scrollRatio);
                activity.logoImage.setScaleY(scrollRatio);
            } else {
                activity.logoImage.setScaleX(minScale);
                activity.logoImage.setScaleY(minScale);
            }
        } else if (scrollOffset <= activity.marginTop) {
            activity.bannerView.getLayoutParams().height = activity.marginTop;
            activity.logoImage.setScaleX(minScale);
            activity.logoImage.setScaleY(minScale);
        } else {
            activity.bannerView.getLayoutParams().height = activity.spacing;
            activity.logoImage.setScaleX(1);
            activity.logoImage.setScaleY(1);
        }

        // Changing the layout params' height alone does not re-measure the view; requestLayout
        // applies the new height.
        activity.bannerView.requestLayout();

        // Paging uses the same rule as the other lists: offset above 0, not loading or at
        // reachEnd, and the last visible item within two of offset.
        if (activity.loadState != LoadState.loading && activity.loadState != LoadState.reachEnd && activity.offset > 0 && activity.offset - activity.layoutManager.findLastVisibleItemPosition() < 2) {
            activity.requestProducts();
        }
    }
}
