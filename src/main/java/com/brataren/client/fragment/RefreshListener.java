/*
 * Handles pull-to-refresh on the home feed. It clears the fragment's cursor, offset, count and
 * lists, then requests the banner data, whose reply rebuilds the rows from scratch. Load-more from
 * the refresh layout does nothing here.
 */
package com.brataren.client.fragment;

import com.cjj.MaterialRefreshLayout;

import java.util.ArrayList;

class RefreshListener extends com.cjj.MaterialRefreshListener {
    final RecommendHomeFragment fragment;

    RefreshListener(RecommendHomeFragment recommendHomeFragment) {
        this.fragment = recommendHomeFragment;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        fragment.recommendIndex = 0;
        fragment.recommendOffset = 0;
        fragment.banners = new ArrayList<>();
        fragment.pageRecommendations = new ArrayList<>();
        fragment.recommendations = new ArrayList<>();
        fragment.recommendCount = 0;
        // 刷新banner
        fragment.loadBannerData();
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
