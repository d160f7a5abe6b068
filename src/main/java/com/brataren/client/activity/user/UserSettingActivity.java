/*
 * Settings screen that shows the cache size and opens account settings, about, feedback, cache
 * clearing and logout. Login state comes from whether UserPrefs holds a non-empty ticket. When
 * logged out, the logout button and account row are hidden, and account settings opens the login
 * screen for a result instead. Normal exits share a fade and slide-out animation. Logout clears
 * prefs and cache and finishes with RESULT_OK.
 */
package com.brataren.client.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.FileUtils;
import com.brataren.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 用户设置
 *
 */
public class UserSettingActivity extends JsonSwipeBackActivity {

	/**
	 * Request code passed to startActivityForResult when ensureLoggedIn opens the login screen.
	 */
	private final int loginRequestCode = 101;

	@Bind(R.id.text_cache) TextView text_cache;
	@Bind(R.id.btn_logout) Button btn_logout;

	@Bind(R.id.ll_account) LinearLayout ll_account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);

		if (!isLoggedIn()) {
			// INVISIBLE keeps the logout button's space in the layout, while GONE removes the
			// account row entirely.
			btn_logout.setVisibility(View.INVISIBLE);
			ll_account.setVisibility(View.GONE);
		}

		refreshCacheSize();
	}

	private void exitActivity(){
		finish();
		// Called right after finish so this exit uses the fade-in and slide-out-right animations
		// instead of the default.
		overridePendingTransition(android.R.anim.fade_in, R.anim.activity_slide_out_right);
	}

	@OnClick(R.id.back)
	public void back(){
		exitActivity();
	}

	// 账户设置
	@OnClick(R.id.ll_account)
	public void setAccount() {
		// When logged out, ensureLoggedIn has already opened the login screen, so the account
		// screen is not started.
		if (!ensureLoggedIn()) {
			return;
		}

		startActivity(new Intent(this, AccountAndPwdActivity.class));
		overridePendingTransition(R.anim.activity_slide_in_right, android.R.anim.fade_out);
	}

	// 清空缓存
	@OnClick(R.id.ll_cache)
	public void cleanCache(){

		// 清空缓存前, 询问用户是否要清空缓存
		FileUtils.getInstance(this);
		// getInstance runs before the static size query with its result discarded, so only its
		// side effects matter; the other cache calls here keep the same order.
		boolean hasCache = FileUtils.getCacheSize() > 0;
		// 确认对话框
		android.support.v7.app.AlertDialog.Builder dlg = new android.support.v7.app.AlertDialog.Builder(this);
		if (hasCache) {
			dlg.setMessage(R.string.setting_clean_cache_message);
		} else {
			dlg.setMessage(getString(R.string.setting_clean_cache_cancel));
		}
		// The OK handler receives hasCache; with no cache the dialog shows a different message and
		// offers only OK.
		dlg.setPositiveButton(R.string.all_ok, new UserSettingClearConfirmListener(this, hasCache));
		if (hasCache) {
			dlg.setNegativeButton(R.string.all_cancel, new UserSettingNoOpDialogListener(this));
		}
		dlg.show();
	}

	// 关于App
	@OnClick(R.id.setting_about)
	public void abuout(){
		startActivity(new Intent(this, AboutActivity.class));
		overridePendingTransition(R.anim.activity_slide_in_right, android.R.anim.fade_out);
	}

	// 意见反馈
	@OnClick(R.id.setting_fadeback)
	public void fadeback(){
		startActivity(new Intent(this, FadebackActivity.class));
		overridePendingTransition(R.anim.activity_slide_in_right, android.R.anim.fade_out);
	}

	final void refreshCacheSize() {

		FileUtils.getInstance(this);
		double cacheSize = FileUtils.getCacheSize();
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(1);
		// With one fraction digit and CEILING rounding, 2.31 shows as 2.4M and 0.01 as 0.1M, so a
		// positive size never displays as zero.
		df.setRoundingMode(RoundingMode.CEILING);

		if (cacheSize > 0) {
			text_cache.setText(df.format(cacheSize) + "M");
		} else {
			// Zero or negative sizes show as a bare 0 without the M suffix.
			text_cache.setText("0");
		}
	}


	// 退出登录
	@OnClick(R.id.btn_logout)
	public void logout(){

		UserPrefs.clear(this);
		MobclickAgent.onEvent(getApplicationContext(), AnalyticsEvents.ymmMmiaLogoutSend);

		FileUtils.getInstance(this);
		FileUtils.clearCache();

		// setResult runs before finish so RESULT_OK reaches the caller; this exit skips the custom
		// animation used by exitActivity.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Sends the system back button through exitActivity so it gets the same animation as the
		// on-screen back view.
		exitActivity();
	}

	private boolean ensureLoggedIn() {
		if (!isLoggedIn()) {
			Intent intent = new Intent(this, LoginActivity.class);
			// The transition override follows startActivityForResult so the login screen slides in
			// from the right.
			startActivityForResult(intent, loginRequestCode);
			overridePendingTransition(R.anim.activity_slide_in_right, android.R.anim.fade_out);
			return false;
		}
		return true;
	}

	private boolean isLoggedIn() {
		// Logged in means UserPrefs holds a non-empty ticket; an empty ticket counts as logged
		// out.
		return !StringUtils.isEmpty(UserPrefs.getTicket(this));
	}
}
