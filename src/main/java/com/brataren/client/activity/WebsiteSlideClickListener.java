/*
 * Opens the given SlideViewLayout on click to reveal its hidden part; WebsiteItemClickListener
 * closes the layout again when a row is deleted.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.widget.SlideViewLayout;

class WebsiteSlideClickListener implements View.OnClickListener {

	final CreateOfficialWebsiteActivity activity;

	final SlideViewLayout layout;

	WebsiteSlideClickListener(CreateOfficialWebsiteActivity activity,
			SlideViewLayout layout) {

		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onClick(View view) {

		this.layout.open();
	}

}
