/*
 * Handles the qq toggle on the account screen. For a bound account it keeps the toggle checked and
 * asks to unbind (state 8); for an unbound one it unchecks the toggle and starts binding (state
 * 7). Both paths set bindPlatform to LoginType.qq and do nothing while loading.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.util.ToastUtils;

class AccountQqToggleListener implements android.view.View.OnClickListener {

	final AccountAndPwdActivity activity;

	AccountQqToggleListener(AccountAndPwdActivity accountAndPwdActivity) {
		this.activity = accountAndPwdActivity;
	}

	@Override
	public void onClick(View v) {
		if(activity.loadState != LoadState.loading){
			if (activity.qqBound ) {
				// The toggle is forced back to its bound state, so the tap alone does not flip it;
				// the flow that follows decides the outcome.
				activity.toggleButtonQQ.setChecked(true);
				activity.bindingState = 8;
				activity.bindPlatform = LoginType.qq;
				// Unbinding requires a password plus an email or phone to remain; otherwise only a
				// toast is shown.
				if( (activity.hasEmail || activity.hasPhone) && activity.hasPassword){
					activity.startEmailPhoneVerification();
				}else{
					ToastUtils.showToast(activity.context, R.string.unbind_need_account);
				}
			} else {
				activity.bindingState = 7;
				activity.toggleButtonQQ.setChecked(false);
				activity.bindPlatform = LoginType.qq;
				// With no credential at all there is nothing to verify against, so third-party
				// authorization starts at once and reports to authCallback.
				if (!activity.hasPhone && !activity.hasEmail && !activity.hasPassword) {
					activity.startThirdPartyAuth(activity.bindPlatform, activity.authCallback);
				} else {
					activity.startEmailPhoneVerification();
				}
			}
		}
	}

}
