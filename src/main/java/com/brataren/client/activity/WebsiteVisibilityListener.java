package com.brataren.client.activity;

import android.view.View;
import android.widget.TextView;

import com.brataren.widget.OnVisibilityChangeListener;

/**
 * Copies a visibility flag from an OnVisibilityChangeListener source onto one TextView of
 * CreateOfficialWebsiteActivity.
 */
class WebsiteVisibilityListener implements OnVisibilityChangeListener {

	final CreateOfficialWebsiteActivity activity;

	final TextView view;

	WebsiteVisibilityListener(CreateOfficialWebsiteActivity activity,
			TextView view) {

		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onVisibilityChange(boolean visibility) {

		// false uses GONE rather than INVISIBLE, so the hidden view also gives up its space in the
		// layout.
		if (visibility)
			this.view.setVisibility(View.VISIBLE);
		else
			this.view.setVisibility(View.GONE);
	}

}
