package com.brataren.util;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final DialogManager owner;

	DialogCancelListener(DialogManager dialogManager) {
		owner = dialogManager;
	}

	@Override
	public void onClick(View v) {
		// Cancel runs no callback. Apart from this call, it only resets the showing flag.
		owner.dialog.dismiss();
		owner.showing = false;
	}
	
}
