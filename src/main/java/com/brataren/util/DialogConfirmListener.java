package com.brataren.util;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {

	final DialogManager owner;


	DialogConfirmListener(DialogManager dialogManager) {
		owner = dialogManager;
	}

	@Override
	public void onClick(View v) {
		// Resets the showing flag first. With no callback set, the click ends here.
		owner.showing = false;
		if (owner.listener != null) {
			owner.listener.onConfirm();
		}
	}

}
