/*
 * Closes the agreement web page with a custom transition.
 */
package com.brataren.client.activity.user;

import android.view.View;
import com.brataren.client.R;

class AgreementCloseListener implements android.view.View.OnClickListener {

	final AgreementWebActivity activity;

	AgreementCloseListener(AgreementWebActivity agreementWebActivity) {
		activity = agreementWebActivity;
	}

	@Override
	public void onClick(View v) {
        activity.finish();
        // Called right after finish so this exit uses the given animations: the revealed screen
        // fades in while this one slides out to the right.
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.screen_slide_out_right);
	}

}
