/*
 * Drives comment paging in the answer detail fragment as its list scrolls. Once something has
 * loaded, and no request is pending and the end has not been reached, it asks for more when the
 * last visible row is within two of the loaded count.
 */
package com.brataren.client.fragment;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final AnswerDetailFragment fragment;

    LoadMoreScrollListener(AnswerDetailFragment answerDetailFragment) {
        this.fragment = answerDetailFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The loadedCount check keeps scrolling from starting paging before the first page has
        // arrived.
        if (fragment.loadedCount > 0 && fragment.loadState != LoadState.loading && fragment.loadState
                != LoadState.reachEnd) {
            // E.g. loadedCount 20 and findLastVisibleItemPosition() returning 19 gives 1, which
            // sends the next request.
            int rest = fragment.loadedCount - fragment.layoutManager.findLastVisibleItemPosition();
            if (rest < 2) {
                fragment.loadMoreComments();
            }
        }
    }
}
