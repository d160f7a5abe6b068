/*
 * Shows the user's profile read from UserPrefs and lets the user edit sex, description, email and
 * nickname through dialogs, or open EditHeadPicActivity for a new head picture. Replies to edit
 * requests come back through handleData, keyed by the request codes below. A successful reply
 * stores the pending value (editValue or newSex) in UserPrefs and updates its row. loadState gates
 * the edit dialogs so no new edit opens while a request is loading, and each exit path sets
 * RESULT_OK.
 */
package com.brataren.client.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.model.http.request.RequestEditProfile;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ImageLoaderManager;
import com.brataren.net.RequestHolder;
import com.brataren.util.StringUtils;
import com.brataren.widget.CircleNetworkImage;

/**
 * 用于编辑用户的头像、昵称等信息
 */
public class EditProfileActivity extends JsonSwipeBackActivity {
	/**
	 * Request types are matched against RequestHolder.requestType in handleData. changePicRequest
	 * is the startActivityForResult code for EditHeadPicActivity.
	 */
	private final int nicknameRequest = 101, sexRequest = 102,
			descRequest = 103, emailRequest = 104, headPicRequest = 105,
			changePicRequest = 106;

	/**
	 * maleSex matches the 0 that loadProfile shows as 男; any other stored value
	 * shows 女.
	 */
	private final int maleSex = 0, femaleSex = 1;
	/**
	 * Shown when email or description is empty. The edit dialogs compare against these texts so
	 * the placeholder is never prefilled for editing.
	 */
	private final String noEmailText = "未添加邮箱", noDescText = "未添加简介";
	/**
	 * editValue holds the text awaiting a reply and is read by handleData, so it must be set
	 * before a nickname, description or email request is sent.
	 */
	String nickname, sex, description, email, username, headPicUrl,
			editValue, userAccount;
	/**
	 * Sex awaiting a sexRequest reply; maleSex shows 男 and any other value shows 女.
	 */
	int newSex;
	/**
	 * Becomes true after any successful reply.
	 */
	boolean dataChanged = false;
	@Bind(R.id.img_headpic)
	CircleNetworkImage img_headpic;

	@Bind(R.id.edit_profile_textUsername)
	TextView text_username;

	@Bind(R.id.edit_profile_desc)
	TextView text_desc;

	@Bind(R.id.edit_profile_textEmail)
	TextView text_mail;

	@Bind(R.id.edit_profile_textNickname)
	TextView text_nickname;

	@Bind(R.id.edit_profile_textSex)
	TextView text_sex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_profile);
		ButterKnife.bind(this);
		// Starting from empty keeps isLoading false so the dialogs can open.
		loadState = LoadState.empty;
		// loadProfile fills the fields that showProfile then puts into the views, so this order
		// matters.
		loadProfile();
		showProfile();
		loadHeadPic();

	}

	private void showProfile() {

		text_desc.setText(description);
		text_mail.setText(email);
		text_nickname.setText(nickname);
		text_sex.setText(sex);
		text_username.setText(username);
		img_headpic.setDefaultImageResId(R.drawable.ic_default_avatar);
	}

	private void loadProfile() {
		String loginType = UserPrefs.getLoginType(this);

		// Only phone or email logins set username. Any other login type leaves it null, and the
		// username row shows empty text.
		if (StringUtils.isNotEmpty(loginType)
				&& "phone".equals(loginType)) {
			username = UserPrefs.getPhone(this);
		} else if (StringUtils.isNotEmpty(loginType)
				&& "email".equals(loginType)) {
			username = UserPrefs.getEmail(this);
		}
		email = UserPrefs.getEmail(this);
		if (StringUtils.isEmpty(email )) {
			email = noEmailText;
		}
		if (UserPrefs.getSex(this) == 0) {
			sex = "男";
		} else {
			sex = "女";
		}
		description = UserPrefs.getSignature(this);
		if (StringUtils.isEmpty(description)) {
			description = noDescText;
		}
		nickname = UserPrefs.getNickname(this);
		userAccount = UserPrefs.getPicPath(this);
	}

	private void loadHeadPic() {
		headPicUrl = UserPrefs.getHeadPic(this);
		// With no stored URL, the default avatar set in showProfile stays.
		if (StringUtils.isNotEmpty(headPicUrl)) {
			img_headpic.setImageUrl(headPicUrl,
					ImageLoaderManager.getInstance(this).getImageLoader());
		}
	}

	@OnClick(R.id.edit_profile_linear_sex)
	public void setSex() {
		// No dialog opens while a request is loading.
		if (!isLoading()) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("选择性别")
					.setItems(R.array.sex_selection,
							new EditProfileSexDialogListener(this)).create()
					.show();
		}
	}

	@OnClick(R.id.edit_profile_linear_desc)
	public void setDesc() {
		if (!isLoading()) {
			android.app.AlertDialog.Builder builder = new AlertDialog.Builder(
					this);
			View v = getLayoutInflater().inflate(R.layout.common_dialog_edit,
					null);
			String str_desc = text_desc.getText().toString();
			TextView titleTextView = (TextView) v
					.findViewById(R.id.commonDialogTitle);
			titleTextView.setText("编辑简介");
			EditText editText = (EditText) v
					.findViewById(R.id.commonDialogEditText);
			// A placeholder description opens an empty box, while real text is prefilled.
			if (!StringUtils.isSame(str_desc, noDescText)) {
				editText.setText(str_desc);
			}

			builder.setView(v);
			builder.setPositiveButton(getString(R.string.confirm),
					new EditProfileSignatureDialogListener(this, editText));
			builder.setNegativeButton(getString(R.string.cancel),
					new EditProfileSexCancelListener(this));
			builder.show();
		}
	}

	@OnClick(R.id.edit_profile_linear_email)
	public void setEmail() {
		if (!isLoading()) {
			android.app.AlertDialog.Builder builder = new AlertDialog.Builder(
					this);
			View v = getLayoutInflater().inflate(R.layout.common_dialog_edit,
					null);
			EditText editText = (EditText) v
					.findViewById(R.id.commonDialogEditText);
			// Email input is capped at 30 characters; nickname input below is capped at 50.
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					30) });
			String str_mail = text_mail.getText().toString();
			if (!StringUtils.isSame(noEmailText, str_mail)) {
				editText.setText(str_mail);
			}
			TextView titleTextView = (TextView) v
					.findViewById(R.id.commonDialogTitle);
			titleTextView.setText("编辑邮箱");
			builder.setView(v);
			builder.setPositiveButton(getString(R.string.confirm),
					new EditProfileEmailDialogListener(this, editText));
			builder.setNegativeButton(getString(R.string.cancel),
					new EditProfileEmailCancelListener(this));
			builder.show();
		}

	}

	@OnClick(R.id.edit_profile_linear_nickname)
	public void setNickname() {
		if (!isLoading()) {
			android.app.AlertDialog.Builder builder = new AlertDialog.Builder(
					this);
			View v = getLayoutInflater().inflate(R.layout.common_dialog_edit,
					null);
			TextView titleTextView = (TextView) v
					.findViewById(R.id.commonDialogTitle);
			titleTextView.setText("编辑昵称");
			EditText editText = (EditText) v
					.findViewById(R.id.commonDialogEditText);
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					50) });
			editText.setText(text_nickname.getText().toString());
			builder.setView(v);
			builder.setPositiveButton(getString(R.string.confirm),
					new EditProfileNicknameDialogListener(this, editText));
			builder.setNegativeButton(getString(R.string.cancel),
					new EditProfileNicknameCancelListener(this));
			builder.show();
		}

	}

	@OnClick(R.id.edit_profile_change_pic)
	public void changePic() {
		Intent intent = new Intent(this, EditHeadPicActivity.class);
		intent.putExtra("pic", headPicUrl);
		// EditHeadPicActivity reads "type" as pickType, and 1 selects its top_out exit, pairing
		// with the top_in entry here.
		intent.putExtra("type", 1);
		startActivityForResult(intent, changePicRequest);
		overridePendingTransition(R.anim.top_in, R.anim.stay);

	}

	@Override
	public void handleData(final Message msg) {
		super.handleData(msg);
		RequestHolder obj = (RequestHolder) msg.obj;
		int requestType = obj.requestType;
		Gson gson = new Gson();
		// headPicRequest replies skip the status check. Any other reply must parse with status 0,
		// or the edit is marked failed and nothing is saved.
		if (requestType != headPicRequest) {
			ResponseEmpty responseEmpty = gson.fromJson(obj.response,
					ResponseEmpty.class);
			if (responseEmpty.getStatus() != 0) {
				loadState = LoadState.loadingFailed;
				return;
			}
		}
		dataChanged = true;

		switch (requestType) {
		case nicknameRequest:
			UserPrefs.setNickname(this, editValue);
			text_nickname.setText(editValue);
			break;

		case sexRequest:
			UserPrefs.setSex(this, newSex);
			if (newSex == maleSex) {
				text_sex.setText("男");
			} else {
				text_sex.setText("女");
			}
			break;
		case descRequest:
			// The empty text is saved before the placeholder replaces it, so an emptied
			// description is stored as an empty string but shown as the placeholder.
			UserPrefs.setSignature(this, editValue);
			if (StringUtils.isEmpty(editValue)) {
				editValue = noDescText;
			}
			text_desc.setText(editValue);
			break;
		case emailRequest:
			UserPrefs.setEmail(this, editValue);
			text_mail.setText(editValue);
			break;
		case headPicRequest:
			// For this request the reply's extra holds a local image path, which is stored and
			// decoded straight into the avatar view.
			String path = obj.extra;
			UserPrefs.setPicPath(this, path);
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			img_headpic.setImageBitmap(bitmap);
			break;
		}
		loadState = LoadState.loadingSuccess;
	}

	@Override
	public void handleNetworkError(final Message msg) {
		// Marking failure before super lets the dialogs open again after a network error or failed
		// request.
		loadState = LoadState.loadingFailed;
		super.handleNetworkError(msg);
	}

	@Override
	public void handleFailure(final Message msg) {
		loadState = LoadState.loadingFailed;
		super.handleFailure(msg);
	}

	private boolean isLoading() {
		return loadState == LoadState.loading;
	}

	/**
	 * Supplies the userId and ticket that each edit request carries; the caller adds the edited
	 * value.
	 */
	final RequestEditProfile buildProfileRequest() {
		RequestEditProfile profile = new RequestEditProfile();
		profile.setUserId(UserPrefs.getUserId(this));
		profile.setTicket(UserPrefs.getTicket(this));
		return profile;
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK result reloads the head picture from UserPrefs, where EditHeadPicActivity
		// stores the uploaded URL, whatever the request code.
		if (resultCode == RESULT_OK) {
			loadHeadPic();
		}

	}

	@Override
	public void onBackPressed() {
		finishEditing();
	}

	private void finishEditing() {
		// Reports RESULT_OK whether or not any edit succeeded; onDestroy sets it again.
		setResult(RESULT_OK);
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.right_out);
	}

	@OnClick(R.id.edit_profile_btn_back)
	public void back() {
		finishEditing();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		setResult(RESULT_OK);
	}

}
