/*
 * Main screen with a radio-group tab bar above a fragment container; it starts on HomeFragment and
 * checks for an app update at launch. The update reply (request type 1003) stores the download URI
 * on MMIAApp, then shows a dialog for status 1, or for status 2 fills and animates in a "new
 * features" overlay while the isupdate preference is false. A result for request code 1002 sends a
 * play-count query (request type 1001), and its reply updates pvFragment's row at
 * openedVideoPosition. Back must be pressed twice within 3 seconds to exit. Analytics page
 * tracking starts in onResume and ends in onPause.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.ResponseUpdateApk;
import com.brataren.client.MMIAApp;
import com.brataren.client.R;
import com.brataren.client.fragment.DiscoverFragment;
import com.brataren.client.fragment.HomeFragment;
import com.brataren.client.fragment.PublishCategoryFragment;
import com.brataren.client.fragment.UserFragment;
import com.brataren.client.fragment.VideoListFragment;
import com.brataren.client.listener.CategoryClickListener;
import com.brataren.model.http.response.ResponseProductPv;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.util.DialogManager;
import com.brataren.util.Logger;
import com.brataren.util.NetworkUtil;
import com.brataren.util.PrefsUtils;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class NewHomePageActivity extends BaseFragmentActivity implements CategoryClickListener {
	/**
	 * Time of the last back press that showed the quit toast; the exit window is measured from it.
	 */
	private long lastBackPressTime;
	private android.support.v4.app.FragmentTransaction fragmentTransaction;
	public DiscoverFragment homeFragment;
	HomeFragment homePageFragment;
	VideoListFragment pvFragment;
	PublishCategoryFragment settingsFragment;
	UserFragment userFragment;
	/**
	 * Request code whose result code 11 reloads the discover fragment's data when the network is
	 * up.
	 */
	public final int updateRequestCode = 1007;
	Context context;
	private View updateOverlay;// 更新提示信息层
	private RadioGroup tabGroup;
	private TextView leftButton, rightButton;
	private boolean isPaused = false;// 是否为暂停状态
	private TextView titleView;
	private TextView descriptionView;
	/**
	 * Holds the server's update description until showNewFeatures puts it in the overlay; it stays
	 * empty if the server sends none.
	 */
	private String updateDescribe = "";

	/**
	 * The video's id is sent as the spId of the play-count query, and openedVideoPosition tells
	 * pvFragment which row to update.
	 */
	public int openedVideoId = 0;
	public int openedVideoPosition = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_home_page);
		context = this;
		initViews();
		initAnalytics();
		requestUpdateCheck();
	}

	public void requestUpdateCheck() {
		// Request type 1003 routes the reply to the update branch of handleData.
		ApiService.getInstance(this).checkAppUpdate(messageHandler, "1.0", 1003);
	}

	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		RequestHolder qr = (RequestHolder) msg.obj;
		int rt = qr.requestType;
		Gson gson = new Gson();
		// Every reply is logged in full before it is routed.
		Logger.error("one", "qr.responseString:" + qr.response);
		switch (rt) {
		case 1001:
			ResponseProductPv productPvResponse = gson.fromJson(qr.response, ResponseProductPv.class);
			if (productPvResponse.getStatus() == 0) {
				int productPv = productPvResponse.getProductPv().getPv();
				// Only a positive count is applied; pvFragment must exist, since this request is
				// only sent after a 1002 result.
				if (productPv > 0) {
					pvFragment.updatePlayCount(productPv, openedVideoPosition);
				}
				loadState = ListLoadState.loadingSuccess;
			} else {
				ToastUtils.showToast(this, productPvResponse.getMessage());
				loadState = ListLoadState.loadingFailed;
			}
			break;
		case 1003:
			ResponseUpdateApk checkUpdateResp = gson.fromJson(qr.response, ResponseUpdateApk.class);
			// The URI is stored before the status is checked, so every update reply overwrites it.
			MMIAApp.appUri = checkUpdateResp.getAppUri();
			if (checkUpdateResp.getStatus() == 1) {
				showUpdateDialog("检测到新版本！", "");
			} else if (checkUpdateResp.getStatus() == 2) {

				// Status 2 fills the new-features overlay instead of showing the dialog.
				String appUri = checkUpdateResp.getAppUri();
				if (checkUpdateResp.getDescribe() != null) {
					updateDescribe = checkUpdateResp.getDescribe();
				}
				showNewFeatures(appUri);
			}
			loadState = ListLoadState.loadingSuccess;
			break;
		}
	}

	public void showUpdateDialog(String titleStr, String contentStr) {
		DialogManager dialogManager = DialogManager.getInstance(context);
		dialogManager.setContent("更新提示", titleStr, "立即体验", contentStr);
		dialogManager.show();
		// The listener is attached after the dialog is shown.
		dialogManager.setListener(new NewHomeServiceStartCallback(this));
	}

	private void initAnalytics() {
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setCatchUncaughtExceptions(true);
	}

	private void initViews() {
		updateOverlay = findViewById(R.id.ll_create_cover);
		updateOverlay.setOnTouchListener(new ConsumeTouchListener(this));
		titleView = (TextView) findViewById(R.id.tv_title_uc);
		descriptionView = (TextView) findViewById(R.id.tv_content_uc);
		descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());
		leftButton = (TextView) findViewById(R.id.btn_left_uc);
		rightButton = (TextView) findViewById(R.id.btn_right_uc);
		leftButton.setOnClickListener(new HomeUpdateLaterClickListener(this));
		rightButton.setOnClickListener(new HomeUpdateClickListener(this));
		tabGroup = (RadioGroup) findViewById(R.id.rg_main);
		// The home tab is shown before the change listener is set, so the initial tab does not go
		// through HomeTabChangeListener.
		switchFragment();
		tabGroup.setOnCheckedChangeListener(new HomeTabChangeListener(this));
	}

	/**
	 * In one transaction, every other fragment that exists is hidden; HomeFragment is added on the
	 * first call and only shown after that.
	 */
	private void switchFragment() {
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (homePageFragment == null) {
			homePageFragment = new HomeFragment();
		}
		if (pvFragment != null) {
			fragmentTransaction.hide(pvFragment);
		}
		if (settingsFragment != null) {
			fragmentTransaction.hide(settingsFragment);
		}
		if (homeFragment != null) {
			fragmentTransaction.hide(homeFragment);
		}
		if (userFragment != null) {
			fragmentTransaction.hide(userFragment);
		}
		if (!homePageFragment.isAdded()) {
			fragmentTransaction.add(R.id.radio_container, homePageFragment);
		} else {
			fragmentTransaction.show(homePageFragment);
		}
		fragmentTransaction.commit();
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A second press within 3000 ms exits; for example, presses at 0 and 2000 ms exit,
			// while a press at 4000 ms shows the toast again and restarts the window.
			if (System.currentTimeMillis() - lastBackPressTime > 3000) {
				ToastUtils.showToast(this, R.string.confirm_quit);
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Shared params on MMIAApp are cleared before the activity finishes.
				MMIAApp.params.clear();
				finish();
			}
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key is consumed and does nothing.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NewHomePageActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		isPaused = true;
		MobclickAgent.onPageEnd("NewHomePageActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1002:
			if (resultCode == RESULT_OK) {
				// 查询
				if (loadState != ListLoadState.loading) {
					ApiService.getInstance(context).getPvBySpId(messageHandler, openedVideoId,
							1001);
					loadState = ListLoadState.loading;
				}
			}
			break;
		case updateRequestCode:
			if (resultCode == 11) {
				if (NetworkUtil.isNetworkAvailable(context)) {
					if (homeFragment != null) {
						homeFragment.initData();
					}
				}
			}
			break;
		}
	}

	@Override
	public void onCategoryClick(int categoryId, String categoryName) {

	}

	@Override
	public void onBrandClick(int brandId, int flag) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 显示升级提示信息
	 */
	public void showUpdateOverlay() {
		updateOverlay.setVisibility(View.VISIBLE);
		// Grows from nothing to full size around the overlay's centre while fading in, over 300
		// ms.
		ScaleAnimation scaleIn = new ScaleAnimation(0.0f, 1.f, 0.0f, 1.f, Animation.RELATIVE_TO_SELF, .5f,
				Animation.RELATIVE_TO_SELF, .5f);
		AlphaAnimation alphaIn = new AlphaAnimation(0.0f, 1.f);
		AnimationSet inSet = new AnimationSet(true);
		inSet.addAnimation(scaleIn);
		inSet.addAnimation(alphaIn);
		inSet.setDuration(300);
		updateOverlay.startAnimation(inSet);
	}

	public void showNewFeatures(String apkPath) {
		if (StringUtils.isNotEmpty(apkPath)) {
			String versionName = AppUtils.getVersionFromApk(apkPath);
			// The overlay is skipped when the APK's version name equals "2.1.1"; the title
			// includes the version name.
			if (!"2.1.1".equals(versionName)) {
				String title = "广而告之" + versionName + "新功能：";
				titleView.setText(title);
				descriptionView.setText(updateDescribe);
				// The overlay is shown only while the isupdate preference is false, and showing it
				// sets the preference to true, so it appears at most once until the preference is
				// cleared.
				Boolean bool = PrefsUtils.getBoolean(context, "isupdate", false);
				if (!bool) {
					showUpdateOverlay();
					PrefsUtils.putBoolean(context, "isupdate", true);
				}

			}
		}
	}

	public void hideUpdateOverlay() {
		// The reverse of showUpdateOverlay: shrinks to the centre and fades out over 300 ms.
		ScaleAnimation scaleOut = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, .5f,
				Animation.RELATIVE_TO_SELF, .5f);
		AlphaAnimation alphaOut = new AlphaAnimation(1.f, 0.0f);
		AnimationSet outSet = new AnimationSet(true);
		outSet.addAnimation(scaleOut);
		outSet.addAnimation(alphaOut);
		outSet.setDuration(300);
		updateOverlay.startAnimation(outSet);
		updateOverlay.setVisibility(View.GONE);
	}

}
