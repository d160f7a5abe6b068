/*
 * Scroll listener for MerchantHomeActivity's list with two jobs. It requests more merchant home
 * data when the last item becomes visible. It also sets the title bar background's alpha from how
 * far the header has scrolled.
 */
package com.brataren.client.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

//
// 滚动监听
//
class MerchantHomeScrollListener implements AbsListView.OnScrollListener {

	final MerchantHomeActivity activity;

	MerchantHomeScrollListener(MerchantHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		try {
			// Paging only starts once pageOffset is positive and loadState shows neither a running
			// load nor the end reached.
			if (this.activity.pageOffset > 0
					&& this.activity.loadState != LoadState.loading
					&& this.activity.loadState != LoadState.reachEnd) {

				if (this.activity.listView.getPullRootView()
						.getLastVisiblePosition() + 1 == totalItemCount) {

					this.activity.requestMerchantHome();
				}
			}

			if (firstVisibleItem == 0 && totalItemCount != 0) {

				View firstChildView = view.getChildAt(0);

				int top = firstChildView.getTop();

				// Alpha follows how far the first child's top has moved, relative to headerHeight,
				// and is capped at 255. Example: headerHeight 400 and top -200 give 127. Past the
				// first item the bar is fully opaque.
				int alphaNum = Math.abs(top * 255
						/ this.activity.headerHeight);

				if (alphaNum >= 255) {
					alphaNum = 255;
				}

				this.activity.titleBar.getTitleLayout().getBackground().setAlpha(alphaNum);

			} else {

				this.activity.titleBar.getTitleLayout().getBackground()
						.setAlpha(255);
			}

		} catch (Exception e) {

		}
	}

}
