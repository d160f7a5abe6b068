/*
 * Listener holding a HowBlueprintActivity, used to dismiss that screen through its animated close.
 */
package com.brataren.client.activity;

import android.view.View;

class HowBlueprintClickListener implements View.OnClickListener {

	final HowBlueprintActivity activity;

	HowBlueprintClickListener(HowBlueprintActivity activity) {
		this.activity = activity;
	}

	/**
	 * A click does nothing except call closeWithAnimation.
	 */
	@Override
	public void onClick(View view) {

		this.activity.closeWithAnimation();

	}

}
