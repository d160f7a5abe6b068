// Stand-in for cjj's MaterialRefreshLayout library, com.cjj.MaterialRefreshListener, written from the app's calls: the
// pull-to-refresh callback (load-more is never switched on by the app, so the layout never calls onRefreshLoadMore).
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
