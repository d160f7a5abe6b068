/*
 * Shows the user's profile (head picture, nickname, signature, sex) and links to the user's posts,
 * comments, profile editing and settings. Login is judged only by whether UserPrefs holds a
 * non-empty ticket. refreshUser asks the server for fresh data, handleData saves a successful
 * reply into UserPrefs, and refreshLoginState reads the stored values back into the views. Child
 * screens are started for result, and onActivityResult reruns that same read so the views are
 * rebuilt from UserPrefs on return.
 */
package com.brataren.client.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.BaseActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestIdAndTicket;
import com.brataren.model.http.response.ResponseUser;
import com.brataren.widget.ChildClickableLinearLayout;
import com.brataren.widget.CircleImage;
import com.umeng.analytics.MobclickAgent;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class UserCenterActivity extends BaseActivity {

	@Bind(R.id.img_headpic)
	CircleImage img_headpic;
	@Bind(R.id.text_nickname)
	TextView text_nickname;
	@Bind(R.id.text_desc)
	TextView text_desc;
	@Bind(R.id.img_sex)
	ImageView img_sex;
	@Bind(R.id.btn_login)
	Button btn_login;
	@Bind(R.id.my_progress)
	SmoothProgressBar myProgress;
	@Bind(R.id.ll_user_pub)
	LinearLayout ll_user_pub;
	@Bind(R.id.ll_user_comment)
	LinearLayout ll_user_comment;
	@Bind(R.id.ll_user_profile)
	LinearLayout ll_user_profile;
	@Bind(R.id.ll_user_setting)
	LinearLayout ll_user_setting;
	@Bind(R.id.main)
	ChildClickableLinearLayout ll_main;
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Codes 101, 102, 104 and 106 identify started activities in onActivityResult. 103 and 105
	 * identify network responses in handleData. They must stay distinct and constant, since they
	 * serve as case labels and result keys.
	 */
	private final int loginRequestCode = 101;
	private final int editProfileRequestCode = 102;
	private final int uploadHeadRequestCode = 103;
	private final int settingRequestCode = 104;
	private final int refreshUserRequestCode = 105;
	private final int editHeadRequestCode = 106;

	/**
	 * Copies of the stored profile, filled by loadUserInfo and read by bindUserInfo and
	 * gotoEditHead; they stay null or 0 until the first refreshLoginState.
	 */
	String nickname;
	String headPicUrl;
	int sex;
	String desc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_center);

		// Binding must come before every view access below.
		ButterKnife.bind(this);

		img_headpic.setImageResource(R.drawable.user_head);// 占位图
		if (isLoggedIn()) {
			refreshUser();
		} else {
			showLoggedOut();
		}

		// The pull-to-refresh listener is set in both login states.
		setupRefresh();
	}

	/**
	 * Without a ticket this only updates the views from stored values. With one, the result
	 * arrives in handleData under refreshUserRequestCode.
	 */
	final void refreshUser() {
		if (!isLoggedIn()) {
			refreshLoginState();
		} else {
			String ticket = UserPrefs.getTicket(this);
			int userId = UserPrefs.getUserId(this);

			RequestIdAndTicket data = new RequestIdAndTicket();
			data.setTicket(ticket);
			data.setUserId(userId);

			ApiService.getInstance(this).refreshUser(messageHandler, data,
					refreshUserRequestCode);
			loadState = LoadState.loading;
		}
	}

	private void setupRefresh() {
		swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * Reads from UserPrefs rather than from a response, so it shows the last saved profile whether
	 * or not a refresh succeeded. It never calls showLoggedIn; onActivityResult does that first.
	 */
	private void refreshLoginState() {
		if (!isLoggedIn()) {
			showLoggedOut();
		} else {
			loadUserInfo();
			bindUserInfo();
		}
	}

	final void showLoggedOut() {
		text_desc.setVisibility(View.GONE);
		text_nickname.setVisibility(View.GONE);
		img_sex.setVisibility(View.GONE);
		btn_login.setVisibility(View.VISIBLE);
	}

	private void showLoggedIn() {
		text_desc.setVisibility(View.VISIBLE);
		text_nickname.setVisibility(View.VISIBLE);
		img_sex.setVisibility(View.VISIBLE);
		btn_login.setVisibility(View.GONE);
	}

	private void loadUserInfo() {
		desc = UserPrefs.getSignature(this);
		nickname = UserPrefs.getNickname(this);
		headPicUrl = UserPrefs.getHeadPic(this);
		sex = UserPrefs.getSex(this);
	}

	/**
	 * Example: sex 0 selects user_sex_1, and any other value selects user_sex_0. A head URL is
	 * loaded with Glide, which shows the default head if loading fails, while an empty URL shows
	 * the default directly.
	 */
	private void bindUserInfo() {
		text_desc.setText(desc);
		text_nickname.setText(nickname);
		if (sex == 0) {
			img_sex.setImageResource(R.drawable.user_sex_1);
		} else {
			img_sex.setImageResource(R.drawable.user_sex_0);
		}
		
		if (StringUtils.isNotEmpty(headPicUrl)) {
			Glide.with(this).load(headPicUrl).error(R.drawable.user_head).into(img_headpic);
		} else {
			img_headpic.setImageResource(R.drawable.user_head);
		}
	}

	@OnClick(R.id.img_headpic)
	public void gotoEditHead() {
		// For a logged-out user, ensureLoggedIn opens the login screen instead and this tap is
		// dropped; a later successful login does not resume it.
		if (ensureLoggedIn()) {
			Intent i = new Intent(this, EditHeadPicActivity.class);
			i.putExtra("type", 0);
			i.putExtra("pic", headPicUrl);
			startActivityForResult(i, editHeadRequestCode);
			this.overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);
		}
	}

	@OnClick(R.id.ll_user_pub)
	public void gotoPublish() {
		if (ensureLoggedIn()) {
			MobclickAgent.onEvent(this.getApplicationContext(),
					AnalyticsEvents.userCenterMyPublish);
			startActivity(new Intent(this, UserPublishActivity.class));
			this.overridePendingTransition(R.anim.push_left_in,
					android.R.anim.fade_out);
		}
	}

	@OnClick(R.id.ll_user_comment)
	public void gotoComment() {
		if (ensureLoggedIn()) {
			MobclickAgent.onEvent(this.getApplicationContext(),
					AnalyticsEvents.userCenterMyComment);
			startActivity(new Intent(this, MyCommentActivity.class));
			this.overridePendingTransition(R.anim.push_left_in,
					android.R.anim.fade_out);
		}
	}

	@OnClick(R.id.ll_user_profile)
	public void gotoEdit() {
		if (ensureLoggedIn()) {
			MobclickAgent.onEvent(this.getApplicationContext(),
					AnalyticsEvents.userCenterMyInformation);
			startActivityForResult(
					new Intent(this, EditProfileActivity.class),
					editProfileRequestCode);
			this.overridePendingTransition(R.anim.push_left_in,
					android.R.anim.fade_out);
		}
	}

	@OnClick(R.id.text_desc)
	public void gotoEdit2() {
		gotoEdit();
	}

	@OnClick(R.id.ll_user_setting)
	public void gotoSetting() {
		// Unlike the other entries, settings opens without a login check.
		MobclickAgent.onEvent(this.getApplicationContext(),
				AnalyticsEvents.userCenterSetting);
		startActivityForResult(new Intent(this, UserSettingActivity.class),
				settingRequestCode);
		this.overridePendingTransition(R.anim.push_left_in,
				android.R.anim.fade_out);
	}

	@OnClick(R.id.btn_login)
	public void login() {
		Intent i = new Intent(this, LoginActivity.class);
		startActivityForResult(i, loginRequestCode);
		this.overridePendingTransition(R.anim.push_left_in,
				android.R.anim.fade_out);
	}

	/**
	 * Returns false after starting LoginActivity under loginRequestCode, whose RESULT_OK reply is
	 * handled in onActivityResult.
	 */
	private boolean ensureLoggedIn() {
		boolean loggedIn = true;
		if (!isLoggedIn()) {
			loggedIn = false;

			Intent i = new Intent(this, LoginActivity.class);
			startActivityForResult(i, loginRequestCode);
			this.overridePendingTransition(R.anim.push_left_in,
					android.R.anim.fade_out);
		}

		return loggedIn;
	}

	final boolean isLoggedIn() {
		// A ticket that StringUtils.isEmpty rejects counts as logged out; the ticket is not
		// checked with the server here.
		String ticket = UserPrefs.getTicket(this);

		if (!StringUtils.isEmpty(ticket)) {
			return true;
		}

		return false;
	}

	@Override
	public void handleData(Message msg) {
		try {
			super.handleData(msg);
			RequestHolder rmsg = (RequestHolder) msg.obj;
			int requestCode = rmsg.requestType;
			Gson gson = new Gson();
			switch (requestCode) {
			case uploadHeadRequestCode: {
				// extra carries a local file path. It is saved as the head picture and decoded
				// straight from disk; if the file cannot be decoded, decodeFile returns null and
				// the image is cleared.
				String filePath = rmsg.extra;
				UserPrefs.setHeadPic(this, filePath);
				Bitmap bm = BitmapFactory.decodeFile(filePath);
				img_headpic.setImageBitmap(bm);
				showContent();
				break;
			}
			case refreshUserRequestCode: {
				ResponseUser response = gson.fromJson(rmsg.response,
						ResponseUser.class);
				// Only status 0 overwrites the stored user, keeping the saved username and login
				// type. refreshLoginState runs either way, so a rejected refresh still shows the
				// previously stored profile.
				if (response.getStatus() == 0) {
					UserPrefs.saveUser(this, response,
							UserPrefs.getUsername(this),
							UserPrefs.getLoginType(this));
				}
				refreshLoginState();
				break;
			}
			}
			// Reached for any request code, and the catch does the same, so the pull-to-refresh
			// spinner stops once a response is handled.
			loadState = LoadState.loadingSuccess;
			swipeRefreshLayout.setRefreshing(false);
		} catch (Exception e) {
			// A parse error or a message object that is not a RequestHolder lands here.
			ToastUtils.showToast(UserCenterActivity.this, "网络错误");
			loadState = LoadState.loadingFailed;
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		// Unlike handleNetworkError, a failure also redraws the profile from stored values.
		refreshLoginState();
		showContent();
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		showContent();
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The head editor's result is handled whatever its result code; other screens count only
		// with RESULT_OK. showLoggedIn runs first, then refreshLoginState switches back to the
		// logged-out views if no ticket is stored.
		if (requestCode == editHeadRequestCode) {
			showLoggedIn();
			refreshLoginState();
		} else if (resultCode == RESULT_OK) {
			if (requestCode == settingRequestCode) {
				// The settings result resets the head picture to the default before the rebind,
				// which reloads it from UserPrefs if a URL is stored.
				img_headpic.setImageResource(R.drawable.user_head);
			}
			showLoggedIn();
			refreshLoginState();
		}
	}

	@OnClick(R.id.button_back)
	public void back() {
		finishWithAnimation();
	}

	@Override
	public void onBackPressed() {
		finishWithAnimation();
	}

	/**
	 * The transition is overridden after finish so it applies to this exit.
	 */
	private void finishWithAnimation() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.push_right_out);
	}

	/**
	 * Releases the screen after a response: child clicks on ll_main are re-enabled, and the
	 * progress bar is hidden but keeps its space.
	 */
	private void showContent() {
		ll_main.setChildClickable(true);
		myProgress.setVisibility(View.INVISIBLE);
	}

}
