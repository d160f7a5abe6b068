/*
 * Pull-down refresh for VideoListFragment: with no request outstanding it sets offset to 0 and
 * requests the first page, so the reply replaces the list; otherwise it finishes the spinner at
 * once. It ignores reachEnd, so refreshing reopens paging.
 */
package com.brataren.client.fragment;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.brataren.net.ApiService;

class VideoRefreshListener extends MaterialRefreshListener {
    final VideoListFragment owner;

    VideoRefreshListener(VideoListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        if (owner.loadState != LoadState.loading) {
            owner.offset = 0;
            ApiService.getInstance(owner.getActivity()).getProductListVideoList(owner.handler, "", owner.offset, owner.pageSize, 101);
            owner.loadState = LoadState.loading;
        } else {
            materialRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
