/*
 * Dialog button handler for clearing the cache. When built with confirm true, a click deletes
 * cached files and refreshes the size shown; with false, a click does nothing.
 */
package com.brataren.client.activity.user;

import android.content.DialogInterface;

import com.brataren.util.FileUtils;

class UserSettingClearConfirmListener implements android.content.DialogInterface.OnClickListener {

	final UserSettingActivity activity;
	final boolean confirm;

	UserSettingClearConfirmListener(UserSettingActivity userSettingActivity, boolean confirm) {
		this.activity = userSettingActivity;
		this.confirm = confirm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        if (confirm) {
            FileUtils.getInstance(activity).clearCache();
            // Refreshed after clearing so the displayed size reflects the emptied cache.
            activity.refreshCacheSize();
        }
	}

}
