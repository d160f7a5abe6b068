/*
 * Shows one topic's answers in a paged view and offers delete and edit actions in a bottom dialog.
 * onCreate registers with the EventBus and reads the topic id and title from the Intent, then
 * initViews wires the header and hands topicId to TopicPagerAdapter. requestEdit asks the server
 * whether editing is allowed (request 303). handleData sets isEditable from that reply and opens
 * the action dialog; it also handles the delete reply (request 217) by finishing with a result.
 * loadState keeps requestEdit from starting while a request is loading, and every reply, failure
 * or network error hides the loading overlay.
 */
package com.brataren.client.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.adapter.TopicPagerAdapter;
import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.model.http.response.ResponseIsEdit;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AppUtils;
import com.brataren.util.ConfirmDialog;
import com.brataren.util.Logger;
import com.brataren.util.ToastUtils;
import com.brataren.widget.CustomViewPager;

public class AnswerDetailActivity extends BaseActivity {
	public ImageView moreButton;
	public int topicId;
	String title;
	private RelativeLayout loadingOverlay;
	private ImageView backButton;
	private TextView titleText;
	private TextView topicTitleText;
	Context activityContext;
	public CustomViewPager answerPager;
	public TopicPagerAdapter pagerAdapter;
	public LinearLayout bottomSheetContainer;
	public BottomSheetLayout bottomSheet;
	public int answerTopicId = 0;
	public String describe = "";
	private ConfirmDialog confirmDialogHelper;
	/**
	 * Set from the 303 reply: true only when the server's isEdit value is 0. It decides whether
	 * the edit row appears in the action dialog.
	 */
	private boolean isEditable = false;
	public int direction = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_detail);
		de.greenrobot.event.EventBus.getDefault().register(this);
		// Must run before initViews, which uses title for the header and topicId for
		// the pager adapter.
		loadIntentData();
		initViews();
	}

	private void loadIntentData() {
		Intent intent = getIntent();
		if (intent != null) {
			this.topicId = intent.getIntExtra("id", 0);
			this.title = intent.getStringExtra("title");
		}

	}

	public void initViews() {
		activityContext = this;
		confirmDialogHelper = new ConfirmDialog(activityContext);
		bottomSheet = (BottomSheetLayout) findViewById(R.id.answer_detail_sheet);
		bottomSheetContainer = (LinearLayout) findViewById(R.id.answer_detail_activity_layout);

		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("回答");
		loadingOverlay = (RelativeLayout) findViewById(R.id.loading_overlay);
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new AnswerDetailBackListener(this));
		moreButton = (ImageView) findViewById(R.id.imv_nav_title_more);
		moreButton.setImageResource(R.mipmap.icon_show_dialog);
		moreButton.setVisibility(View.GONE);
		moreButton.setOnClickListener(new AnswerDetailPopupClickListener(this));
		topicTitleText = (TextView) findViewById(R.id.answer_detail_title);
		topicTitleText.setText(title);
		topicTitleText.setOnClickListener(new AnswerDetailTopicClickListener(this));
		answerPager = (CustomViewPager) findViewById(R.id.answer_detail_pager);
		// The adapter is built with this topic's id; refreshAnswers later resets it to the same
		// id.
		pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager(), this.topicId, activityContext);
		answerPager.setAdapter(pagerAdapter);
		answerPager.setCurrentItem(16383);
	}

	@Override
	public void handleData(Message msg) {
		super.handleData(msg);
		// The overlay is hidden before parsing, so it comes down for every reply, including ones
		// that fail to parse.
		hideLoading();
		RequestHolder request = (RequestHolder) msg.obj;
		int requestType = request.requestType;
		Gson gson = new Gson();

		switch (requestType) {
		case 303:
			ResponseIsEdit response = gson.fromJson(request.response,
					ResponseIsEdit.class);
			if (response.getStatus() == 0) {
				loadState = LoadState.loadingSuccess;
				if (response.getIsEdit() == 0) {
					isEditable = true;
				} else {
					isEditable = false;
				}
				showActionDialog();
			} else {
				isEditable = false;
				ToastUtils.showToast(activityContext, response.getMessage());
				loadState = LoadState.loadingFailed;
			}
			break;
		case 217:
			ResponseEmpty temp = gson.fromJson(request.response,
					ResponseEmpty.class);
			if (temp.getStatus() == 0) {
				loadState = LoadState.loadingSuccess;
				ToastUtils.showToast(activityContext, R.string.delete_success);
				setResult(22);
				finishWithResult();
			} else {
				loadState = LoadState.loadingFailed;
				ToastUtils.showToast(activityContext, R.string.delete_failed);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void handleFailure(Message msg) {
		super.handleFailure(msg);
		hideLoading();
	}

	@Override
	public void handleNetworkError(Message msg) {
		super.handleNetworkError(msg);
		hideLoading();
	}

	/**
	 * The last dialog built by showActionDialog; finishWithResult dismisses it if one exists.
	 */
	Dialog actionDialog;

	/**
	 * Builds a new bottom dialog on each call, stretched to the full screen width, and shows it
	 * only while the activity is not finishing. The delete action is always present, and the edit
	 * row shows only when isEditable is true. The backgrounds of the delete, edit and cancel
	 * buttons are set to alpha 255, fully opaque.
	 */
	public void showActionDialog() {
		actionDialog = new Dialog(activityContext, R.style.MyDialogStyleBottom);
		RelativeLayout mPopupDelView = (RelativeLayout) LayoutInflater
				.from(activityContext).inflate(R.layout.select_pic_dialog_layout, null);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		layoutParams.width = AppUtils.getScreenWidth(activityContext);

		actionDialog.setContentView(mPopupDelView, layoutParams);
		if (!this.isFinishing()) {
			actionDialog.show();
		}
		mPopupDelView.findViewById(R.id.layout_transparent).setOnClickListener(
				new AnswerDetailDismissListener(this));
		TextView deleteText = (TextView) mPopupDelView
				.findViewById(R.id.btn_del);
		deleteText.setText("删除回答");
		deleteText.setOnClickListener(new AnswerDetailDismissAndRefreshListener(
				this));
		mPopupDelView.findViewById(R.id.btn_del).getBackground().setAlpha(255);
		LinearLayout editLayout = (LinearLayout) mPopupDelView
				.findViewById(R.id.update_layout);
		TextView editText = (TextView) mPopupDelView
				.findViewById(R.id.btn_update);
		editText.setText("编辑回答");
		if (isEditable) {
			editLayout.setVisibility(View.VISIBLE);
		} else {
			editLayout.setVisibility(View.GONE);
		}
		editText.setOnClickListener(new PublishAnswerClickListener(this));

		mPopupDelView.findViewById(R.id.btn_update).getBackground()
				.setAlpha(255);
		mPopupDelView.findViewById(R.id.btn_cancel).setOnClickListener(
				new DismissClickListener(this));
		mPopupDelView.findViewById(R.id.btn_cancel).getBackground()
				.setAlpha(255);
	}

	/**
	 * Fills and shows the shared confirm dialog, then attaches AnswerDeleteConfirmCallback as its
	 * listener.
	 */
	public void confirmDelete() {
		confirmDialogHelper.setContent("提示", "确定要删除吗？", "确定", "取消");
		confirmDialogHelper.show();
		confirmDialogHelper.setListener(new AnswerDeleteConfirmCallback(this));
	}

	/**
	 * Skips the call while a request is loading. Otherwise it marks loading, sends the isEdit
	 * request for topicId with code 303, and shows the overlay; handleData then clears the
	 * overlay.
	 */
	final void requestEdit() {
		if (loadState != LoadState.loading) {
			loadState = LoadState.loading;
			ApiService.getInstance(activityContext).isEdit(messageHandler,
					this.topicId, 303);
			showLoading();
		}
	}

	/**
	 * Passes the id under the key "topicid" and opens the list with a slide-in transition.
	 */
	public void openAnswerList(int id) {
		Intent intent = new Intent(activityContext, AnswerListActivity.class);
		intent.putExtra("topicid", id);
		startActivity(intent);
		overridePendingTransition(R.anim.screen_slide_in_right,
				android.R.anim.fade_out);
	}

	ActionEvent lastEvent;

	/**
	 * Keeps the event in lastEvent. A copy event puts its text on the clipboard and shows a toast;
	 * any other type is only logged.
	 */
	public void onEventMainThread(ActionEvent event) {
		lastEvent = event;
		Logger.debug("spid:" + event.getSpId() + ",type:" + event.getType().toString()
				+ ",text:" + event.getText() + ",url:" + event.getUrl());
		ActionType type = event.getType();
		String text = event.getText();

		if (type == ActionType.copy) {
			AppUtils.copyToClipboard(getApplicationContext(), text);
			ToastUtils.showToast(getApplicationContext(), "复制成功");
		}
	}

	public void showLoading() {
		// A new TouchBlockListener is set on the overlay each time it is shown.
		loadingOverlay.setOnTouchListener(new TouchBlockListener(
				AnswerDetailActivity.this));
		loadingOverlay.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		loadingOverlay.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 304:
			if (resultCode == RESULT_OK) {
				setResult(11);
				refreshAnswers();

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Resets the adapter's channel to topicId, then calls notifyDataSetChanged so the pager
	 * rebuilds its pages.
	 */
	public void refreshAnswers() {
		pagerAdapter.setChannelId(this.topicId);
		pagerAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Dismisses any open action dialog before finishing, then plays the slide-out transition.
	 */
	public void finishWithResult() {
		if (actionDialog != null) {
			actionDialog.dismiss();
		}
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.screen_slide_out_right);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finishWithResult();
	}
}
