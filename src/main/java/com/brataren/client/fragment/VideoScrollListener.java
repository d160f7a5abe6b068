/*
 * Loads the next video page while scrolling, once the last visible item nears the end and no
 * request is outstanding and the end hasn't been reached.
 */
package com.brataren.client.fragment;

import android.support.v7.widget.RecyclerView;

import com.brataren.net.ApiService;

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final VideoListFragment owner;

    VideoScrollListener(VideoListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // lastItem is the item count: with 20 items, last visible position 19 gives 1 and loads,
        // while position 18 gives 2 and waits.
        int lastItem = owner.layoutManager.getItemCount();
        if (owner.loadState != LoadState.loading && owner.loadState != LoadState.reachEnd && lastItem > 0 && lastItem - owner.layoutManager.findLastVisibleItemPosition() <= 1) {
        	ApiService.getInstance(owner.getActivity()).getProductListVideoList(owner.handler, "", owner.offset, owner.pageSize, 101);
            owner.loadState = LoadState.loading;
        }
    }
}
