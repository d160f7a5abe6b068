/*
 * Settings screen click binding that calls fadeback, with closely repeated taps dropped by the
 * debouncing base class.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserSettingFadeBackListener extends DebouncingOnClickListener {

	final UserSettingActivity$$ViewBinder binder;
	final UserSettingActivity activity;

	UserSettingFadeBackListener(UserSettingActivity$$ViewBinder viewBinder,
			UserSettingActivity userSettingActivity) {
		this.binder = viewBinder;
		activity = userSettingActivity;
	}

	@Override
	public void doClick(View view) {
		activity.fadeback();
	}

}
