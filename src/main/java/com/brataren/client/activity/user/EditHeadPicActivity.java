/*
 * Lets the user replace the avatar: a camera shot or gallery image is passed to CutOutPicActivity
 * for clipping, and the returned JPEG bytes are uploaded before the profile is updated.
 * onActivityResult handles codes 101 or 102 and then 600, which leads to uploadPic; uploadPic
 * requests an upload token as type 104. handleData then sends pendingBytes through QiniuUploader,
 * onSuccess receives the file URL and sends modifyProfile as type 105, and a 105 reply with status
 * 0 stores that URL. pendingBytes, uploadedUrl and loadState carry state between these
 * asynchronous steps, and showLoading and hideLoading bracket the upload.
 */
package com.brataren.client.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.BaseActivity;
import com.brataren.client.activity.LoadState;
import com.brataren.client.image.ImageSaveTask;
import com.brataren.model.http.request.RequestEditProfile;
import com.brataren.model.http.request.RequestIdAndTicket;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseToken;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.FileUtils;
import com.brataren.util.Logger;
import com.brataren.util.QiniuUploader;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.UploadListener;
import com.brataren.widget.ChildClickableRelativeLayout;
import com.umeng.analytics.MobclickAgent;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.File;

public class EditHeadPicActivity extends BaseActivity implements UploadListener {
	/**
	 * Comes from the "type" extra and is -1 when absent. Only 0 and 1 choose a custom exit
	 * animation in exitActivity.
	 */
	int pickType;
	ChildClickableRelativeLayout container;
	ImageView headImage;
	SmoothProgressBar progressBar;
	/**
	 * Avatar URL read from UserPrefs at start. It is shown in headImage and passed to
	 * ImageSaveTask by save.
	 */
	String headPicUrl = "";
	String picPath;
	ProgressDialog progressDialog;
	/**
	 * Holds the clipped bytes from request 600 until the token reply arrives, because handleData
	 * receives only the response and not the image.
	 */
	private byte[] pendingBytes;
	/**
	 * Set by onSuccess and read by finishWithResult after the profile update succeeds.
	 */
	String uploadedUrl = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_head_pic);
		ButterKnife.bind(this);
		readPickTypeAndHeadPic();
		initViews();
	}

	private void readPickTypeAndHeadPic() {
		Intent intent = getIntent();
		pickType = intent.getIntExtra("type", -1);
		headPicUrl = UserPrefs.getHeadPic(this);
	}

	private void initViews() {
		headImage = (ImageView) findViewById(R.id.img_headpic);
		container = (ChildClickableRelativeLayout) findViewById(R.id.edit_headpic_container);
		progressBar = (SmoothProgressBar) findViewById(R.id.edit_headpic_progressbar);
		FileUtils fileUtils = FileUtils.getInstance(this);
		picPath = fileUtils.getAvatarPath();
		// The default image shows first, and Glide replaces it only when a URL is stored.
		headImage.setImageResource(R.drawable.ic_default);
		if (StringUtils.isNotEmpty(headPicUrl)) {
			Glide.with(this).load(headPicUrl)
					.into(headImage);
		}
		container.setOnClickListener(new EditHeadPicClickListener(this));
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(true);
		progressDialog.setMessage(getString(R.string.upload_operation));
	}

	@OnClick(R.id.edit_headpic_take)
	public void take() {
		// The camera writes its photo to the avatar path through EXTRA_OUTPUT, so the result
		// carries no image and case 102 reads the same path again.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		FileUtils fileUtils = FileUtils.getInstance(this);
		String path = fileUtils.getAvatarPath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(path)));
		startActivityForResult(intent, 102);
	}

	@OnClick(R.id.edit_headpic_pick)
	public void pick() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, 101);
	}

	@OnClick(R.id.edit_headpic_save)
	public void save() {
		try {
			new ImageSaveTask(this).execute(headPicUrl);
		} catch (Exception e) {
			Logger.error(e.getMessage());
			ToastUtils.showToast(this, getString(R.string.save_error));
		}
	}

	public String getPathFromUri(Uri uri) {
		String path = null;

		if (uri != null) {
			String scheme = uri.getScheme();
			if (scheme == null)
				path = uri.getPath();
			else if ("file".equals(scheme))
				path = uri.getPath();
			else if ("content".equals(scheme)) {
				String[] proj = { MediaStore.Images.ImageColumns.DATA };
				Cursor cursor = getContentResolver().query(uri, proj, null,
						null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor
								.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						if (columnIndex > -1) {
							path = cursor.getString(columnIndex);
						}
					}
					cursor.close();
				}
			}
		}
		return path;
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			Intent data) {

		// Cancelled pickers, captures or clips do nothing here, but super still runs for every
		// result.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 101:
				// A null data intent throws here, and the exception is only printed, so nothing
				// opens.
				try {
					String path = getPathFromUri(data.getData());
					Intent intent = new Intent(EditHeadPicActivity.this,
							CutOutPicActivity.class);
					intent.putExtra("filepath", path);
					startActivityForResult(intent, 600);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 102:
				Intent intent = new Intent(EditHeadPicActivity.this,
						CutOutPicActivity.class);
				FileUtils fileUtils = FileUtils.getInstance(this);
				intent.putExtra("filepath", fileUtils.getAvatarPath());
				startActivityForResult(intent, 600);
				break;

			case 600:
				pendingBytes = data.getByteArrayExtra("targetByte");
				uploadPic(pendingBytes);
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void uploadPic(final byte[] imgData) {
		// The loading UI appears before the check. A token request is sent only when there are
		// bytes and no request is already loading, and loadState then stays loading until a 105
		// reply or onError.
		showLoading();
		if (imgData != null && loadState != LoadState.loading) {
			int userId = UserPrefs.getUserId(this);
			String ticket = UserPrefs.getTicket(this);
			RequestIdAndTicket requestToken = new RequestIdAndTicket();
			requestToken.setTicket(ticket);
			requestToken.setUserId(userId);
			ApiService.getInstance(this).getToken(messageHandler, requestToken,
					104);
			loadState = LoadState.loading;
		}
	}

	@Override
	public void onBackPressed() {
		exitActivity();
	}

	/**
	 * overridePendingTransition follows finish so it replaces this exit's animation. pickType 1 is
	 * the value EditProfileActivity passes.
	 */
	final void exitActivity() {
		finish();
		if (pickType == 0) {
			overridePendingTransition(R.anim.hold, R.anim.bottom_out);
		} else if (pickType == 1) {
			overridePendingTransition(R.anim.hold, R.anim.top_out);
		}
	}

	@Override
	public void handleData(final Message msg) {
		super.handleData(msg);
		RequestHolder obj = (RequestHolder) msg.obj;
		int requestType = obj.requestType;
		Gson gson = new Gson();
		switch (requestType) {
		// The token reply starts the byte upload and leaves loadState as loading.
		case 104:
			ResponseToken token = gson.fromJson(obj.response,
					ResponseToken.class);
			String uptoken = token.getToken();
			Logger.debug("get token success");
			QiniuUploader.getInstance(this);
			QiniuUploader.upload(pendingBytes, uptoken);
			break;
		case 105:
			ResponseEmpty responseEmpty = gson.fromJson(obj.response,
					ResponseEmpty.class);
			// hideLoading and loadingSuccess run for any 105 reply, but only status 0 stores the
			// new URL.
			if (responseEmpty.getStatus() == 0) {
				finishWithResult();
			}
			hideLoading();
			loadState = LoadState.loadingSuccess;
			break;
		}
	}

	/**
	 * Sets RESULT_OK without finishing, so the result reaches the caller when the user leaves
	 * through exitActivity. EditProfileActivity then reloads the head picture from UserPrefs.
	 */
	private void finishWithResult() {
		MobclickAgent.onEvent(getApplicationContext(),
				AnalyticsEvents.userCenterUploadUserPicture);
		Glide.with(getApplicationContext()).load(uploadedUrl)
				.into(headImage);
		UserPrefs.setHeadPic(this, uploadedUrl);
		setResult(RESULT_OK);// status为0,头像更新成功
	}

	@Override
	public void onSuccess(String response) {
		// The URL returned for the uploaded bytes becomes the new head picture in a modifyProfile
		// request of type 105.
		if (response != null) {
			Logger.debug("upload to qiniu success,the response url is:"
					+ response);
			uploadedUrl = response;
			int userId = UserPrefs.getUserId(this);
			String ticket = UserPrefs.getTicket(this);
			RequestEditProfile profile = new RequestEditProfile();
			profile.setUserId(userId);
			profile.setTicket(ticket);
			profile.setHeadPicture(response);
			ApiService.getInstance(this).modifyProfile(messageHandler, profile,
					105);
		}
	}

	@Override
	public void onProgress(double percent) {

	}

	@Override
	public void onError(String info) {
		// Ending the loading state here lets uploadPic accept a new upload, since its check
		// rejects only the loading state.
		hideLoading();
		loadState = LoadState.loadingFailed;
		Logger.debug("upload to  qiniu failed,info is:" + info);
		ToastUtils.showToast(this, "上传失败");
	}

	private void hideLoading() {
		progressDialog.dismiss();
		container.setChildClickable(true);
		progressBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Taps on the container's children are disabled while uploading, and hideLoading restores
	 * them.
	 */
	private void showLoading() {
		progressDialog.show();
		progressBar.setVisibility(View.VISIBLE);
		container.setChildClickable(false);
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super so its window is not left attached to a destroyed
		// activity.
		progressDialog.dismiss();
		super.onDestroy();
	}
}
