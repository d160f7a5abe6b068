/*
 * Dialog button listener for CreateOfficialWebsiteActivity that only dismisses the dialog,
 * whichever button was pressed.
 */
package com.brataren.client.activity;

import android.content.DialogInterface;

class WebsiteDialogCloseListener implements DialogInterface.OnClickListener {

	final CreateOfficialWebsiteActivity activity;

	WebsiteDialogCloseListener(CreateOfficialWebsiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();

	}

}
