/*
 * Starts loading more comments in ContentDetailActivity as the RecyclerView nears its end, unless
 * loadState shows a load in progress, an empty list or the end already reached.
 */
package com.brataren.client.activity;

import android.support.v7.widget.RecyclerView;

//
// RecyclerView 滚动监听
//
class ContentDetailScrollListener extends RecyclerView.OnScrollListener {

	final ContentDetailActivity activity;

	ContentDetailScrollListener(ContentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		if (activity.loadState != LoadState.empty
				&& activity.loadState != LoadState.reachEnd
				&& activity.loadState != LoadState.loading) {
			if (activity.items != null) {
				// 还剩三行时就加载数据
				if (activity.items.size() - activity.layoutManager.findLastVisibleItemPosition() < 3) {
					activity.loadMoreComments();
				}
			}
		}
	}

}
