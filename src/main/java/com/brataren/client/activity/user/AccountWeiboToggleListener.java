/*
 * Handles the weibo toggle on the account screen, mirroring the qq listener. A bound account keeps
 * the toggle checked and requests unbinding as state 10; an unbound one is unchecked and starts
 * binding as state 9. Taps during loading are dropped.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.LoadState;
import com.brataren.util.ToastUtils;

class AccountWeiboToggleListener implements android.view.View.OnClickListener {

	final AccountAndPwdActivity activity;

	AccountWeiboToggleListener(AccountAndPwdActivity accountAndPwdActivity) {
		this.activity = accountAndPwdActivity;
	}

	@Override
	public void onClick(View v) {
		if(activity.loadState != LoadState.loading){
			if (activity.weiboBound ) {
				// Resets the toggle to checked so the tap does not visibly unbind before
				// verification succeeds.
				activity.toggleButtonWeibo.setChecked(true);
				activity.bindingState = 10;
				activity.bindPlatform = LoginType.weibo;
				// Unbinding is allowed only when a password and an email or phone will still be
				// present.
				if( (activity.hasEmail || activity.hasPhone) && activity.hasPassword){
					activity.startEmailPhoneVerification();
				}else{
					ToastUtils.showToast(activity.context,R.string.unbind_need_account);
				}
			}else{
				activity.bindingState = 9;
				activity.bindPlatform = LoginType.weibo;
				activity.toggleButtonWeibo.setChecked(false);
				// An account with no phone, email or password skips verification and goes straight
				// to authorization, whose result arrives at authCallback.
				if (!activity.hasPhone && !activity.hasEmail && !activity.hasPassword) {
					activity.startThirdPartyAuth(activity.bindPlatform, activity.authCallback);
				} else {
					activity.startEmailPhoneVerification();
				}
			}
		}
	}

}
