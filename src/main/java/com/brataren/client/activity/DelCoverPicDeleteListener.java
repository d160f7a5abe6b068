/*
 * Carries out a confirmed delete of the current cover picture in DelCoverPicActivity. With more
 * than one picture it removes the current one and updates the pager and the page indicator. With
 * the last picture it clears the list and finishes with the urls. Either way a success toast shows
 * and the dialog closes.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.client.R;
import com.brataren.util.ToastUtils;

class DelCoverPicDeleteListener implements View.OnClickListener {

	final DelCoverPicActivity activity;

	DelCoverPicDeleteListener(DelCoverPicActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		if (this.activity.pictures.size() > 1) {
			// startPosition is taken before removal: the page before the deleted one, or 0 when
			// the first page goes. Example: deleting page index 2 of 3 gives startPosition 1.
			if (this.activity.viewPager.getCurrentItem() == 0) {
				this.activity.startPosition = 0;
			} else {
				this.activity.startPosition = this.activity.viewPager
						.getCurrentItem() - 1;
			}

			this.activity.pictures.remove(this.activity.viewPager.getCurrentItem());

			this.activity.pagerAdapter.notifyDataSetChanged();

			this.activity.pageIndicator.setCountPage(this.activity.pictures.size());

			// The indicator counts pages from 1, hence startPosition + 1.
			this.activity.pageIndicator.setCurrentPage(this.activity.startPosition + 1);

			this.activity.viewPager.setCurrentItem(this.activity.startPosition);

		} else {
			this.activity.pictures.clear();
			this.activity.finishWithUrls();
		}

		ToastUtils.showToast(this.activity, R.string.leave_profile_delete_success);

		this.activity.deleteDialog.dismiss();
	}

}
