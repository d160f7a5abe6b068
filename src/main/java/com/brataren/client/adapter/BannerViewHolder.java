/*
 * Holds the banner row's auto-scrolling pager and its page indicator; construction wires the
 * indicator to a BannerPageChangeListener and starts auto scrolling at once, before
 * RecommendationAdapter has given the pager any pages.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brataren.client.R;
import com.brataren.widget.AutoScrollViewPager;
import com.brataren.widget.CirclePageIndicator;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    AutoScrollViewPager bannerPager;
    CirclePageIndicator indicator;
    final RecommendationAdapter adapter;

    public BannerViewHolder(RecommendationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        bannerPager = (AutoScrollViewPager) view.findViewById(R.id.home_scrollTop_viewPager);
        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        // The listener goes on the indicator and writes the current page into the shared adapter's
        // bannerPosition.
        indicator.setOnPageChangeListener(new BannerPageChangeListener(this, adapter));
        bannerPager.setAutoScrollDurationFactor(0.01D);
        bannerPager.startAutoScroll();

    }
}
