/*
 * Pauses Glide image requests while the grid flings and resumes them on any other scroll state;
 * onScroll does nothing.
 */
package com.brataren.client.fragment;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;

class GridScrollListener implements AbsListView.OnScrollListener {

    final ImageSelectFragment fragment;

    GridScrollListener(ImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView v, int scrollState) {
        switch (scrollState) {
            // Only the fling state pauses; idle and touch scrolling both fall through to resume.
            case SCROLL_STATE_FLING:
                Glide.with(v.getContext()).pauseRequests();
                break;
            default:
                Glide.with(v.getContext()).resumeRequests();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

}
