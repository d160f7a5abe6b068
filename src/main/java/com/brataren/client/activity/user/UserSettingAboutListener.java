/*
 * Settings screen click binding that forwards to abuout; the debouncing base class drops taps that
 * arrive too soon after a previous one.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSettingAboutListener extends DebouncingOnClickListener {

	final UserSettingActivity$$ViewBinder binder;
	final UserSettingActivity activity;

	UserSettingAboutListener(UserSettingActivity$$ViewBinder viewBinder,
			UserSettingActivity userSettingActivity) {
		this.binder = viewBinder;
		activity = userSettingActivity;
	}

	@Override
	public void doClick(View view) {
		activity.abuout();
	}

}
