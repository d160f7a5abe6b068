/*
 * Keeps RecommendationAdapter.bannerPosition in step with the banner pager while it scrolls, so a
 * later rebind of the banner row can restore the same page; selection and scroll-state events are
 * ignored.
 */
package com.brataren.client.adapter;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BannerViewHolder holder;
    final RecommendationAdapter adapter;

    BannerPageChangeListener(BannerViewHolder holder, RecommendationAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // The first argument is the index of the leftmost page on screen, so mid-swipe this still
        // holds the page being left.
        holder.adapter.bannerPosition = i;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }
}
