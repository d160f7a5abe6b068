package com.brataren.client.fragment;

import android.support.v7.widget.RecyclerView;

class SearchResultScrollListener extends RecyclerView.OnScrollListener {
    final SearchResultFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Needs a first page, no request in flight and no end reached. It loads when fewer than 3
        // results lie beyond layoutManager.findLastVisibleItemPosition(); for example, 20 results
        // and 18 gives 2.
        if(fragment.results!=null&&fragment.results.size()>0&&fragment.loadState!= LoadState.reachEnd&&fragment.loadState!=LoadState.loading) {
            if (fragment.results.size() - fragment.layoutManager.findLastVisibleItemPosition() <3) {
                fragment.initData();
            }
        }
    }

    SearchResultScrollListener(SearchResultFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
