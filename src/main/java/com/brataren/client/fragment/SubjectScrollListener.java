/*
 * On every scroll, asks SubjectListFragment.canLoadMore and, when that allows it, calls
 * onRefreshData to fetch the page at the current offset.
 */
package com.brataren.client.fragment;

import android.support.v7.widget.RecyclerView;

class SubjectScrollListener extends RecyclerView.OnScrollListener {
    final SubjectListFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(fragment.canLoadMore()){
            fragment.onRefreshData();
        }
    }

    SubjectScrollListener(SubjectListFragment subjectListFragment) {
        super();
        fragment = subjectListFragment;
    }
}
