/*
 * Provides a screen for writing an answer to a topic and sending it to the server, either as a new
 * answer or as an edit of an existing one. The intent extras pick the mode: a nonzero spid
 * pre-fills the editor and routes publishing to the edit request, otherwise a new answer is posted
 * with the title and topic id. Requests go through ApiService with the activity's handler, and
 * replies return to onMessageUpdated, matched by request type 105 or 106. The publishEnabled flag,
 * applied by refreshPublishButton, disables the toolbar's right-hand action while a request is in
 * flight and re-enables it after a failure, so success is the path that closes the screen.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.model.http.response.ResponseEditPublishPic;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.ConfirmDialog;
import com.brataren.util.LoadingDialog;
import com.brataren.util.Logger;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PublishAnswerActivity extends BaseActivity2 implements View.OnClickListener{
	private ToolbarHolder titleBar;
	private ImageView placeholderImage; // 空布局
	private TextView publishButton;
	private EditText answerEdit;
	private int topicId;
	/**
	 * Id of the answer being edited; 0 means a new answer is being written.
	 */
	private int spId;
	Context context;
	private String title = "";
	private String answer = "";
    /**
     * Editor text captured at submit time; this is what gets sent, not the answer extra.
     */
    String answerText;
	boolean publishEnabled = false;
	private ConfirmDialog messageDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_publish_answer);
		context = this;
		titleBar = new ToolbarHolder(this, this);
		// Must run before initViews, which reads spId and answer to choose the initial editor text
		// and button state.
		readIntentExtras();
		initViews();
		
	}

	public void readIntentExtras(){
		title = getIntent().getStringExtra("title");
		topicId = getIntent().getIntExtra("topicid", 0);
		// A missing spid extra defaults to 0, which selects new-answer mode.
		spId = getIntent().getIntExtra("spid", 0);
		answer = getIntent().getStringExtra("answer");
	}
	
	public void initViews(){
		messageDialog = new ConfirmDialog(context);
		titleBar.setTitle("我要回答");
		titleBar.setRightText("发布");
		titleBar.getTitleLayout().setBackgroundColor(getResources().getColor(R.color.mainColor));
		
		placeholderImage = (ImageView) findViewById(R.id.left_image);
		placeholderImage.setVisibility(View.GONE);
		publishButton= (TextView) findViewById(R.id.publishBtn);
		publishButton.setVisibility(View.VISIBLE);
		publishButton.setOnClickListener(this);
		answerEdit = (EditText) findViewById(R.id.et_answerText);
		// In edit mode the editor already holds text, so publishing starts enabled; a new answer
		// starts disabled.
		if(spId != 0){
			answerEdit.setText(answer);
			publishEnabled = true;
		}else{
			publishEnabled = false;
		}
		refreshPublishButton();
		answerEdit.addTextChangedListener(new PublishAnswerTextWatcher(this));

	}
	
	
	public void submitNewAnswer(){
		// Skips the request while an earlier one is still loading, so repeated taps send only one
		// new answer.
		if (loadState != PageLoadState.loading) {
			int userid = UserPrefs.getUserId(context);
			ApiService.getInstance(this).publishAnswer(
					handler, userid,answerText,title, topicId,105);
			loadState = PageLoadState.loading;
		}
		
	}
	
	@Override
	public void onMessageUpdated(Message msg) {
		super.onMessageUpdated(msg);
		RequestHolder holder = (RequestHolder) msg.obj;
		// requestType is the code passed when the request was issued: 105 for a new answer, 106
		// for an edit.
		switch (holder.requestType) {
		case 105:
			Gson gson = new Gson();
			ResponseEmpty result = gson.fromJson(holder.response, 
					ResponseEmpty.class);
			// Status 0 means accepted: RESULT_OK is reported to the launching activity and the
			// screen closes.
			if (result.getStatus() == 0) {
				setResult(Activity.RESULT_OK);
				Logger.error("successsuccess:" + result.getMessage());
				loadState = PageLoadState.loadingSuccess;
				LoadingDialog.dismiss();
				Map<String, String> map = new HashMap<String, String>();
				map.put("publishAnswer_click", "发布成功");
				MobclickAgent.onEvent(context, 
						AnalyticsEvents.publishAnswerButton, map);
				closeWithTransition();
			} else {
				ToastUtils.showToast(context, result.getMessage());
				loadState = PageLoadState.loadingFailed;
				Logger.error("error:" + result.getMessage());
				LoadingDialog.dismiss();
				// On a rejected reply the action is re-enabled so the user can retry after reading
				// the server's message.
				this.publishEnabled = true;
				refreshPublishButton();
				Map<String, String> map = new HashMap<String, String>();
				map.put("publishAnswer_click", "发布失败");
				MobclickAgent.onEvent(context, 
						AnalyticsEvents.publishAnswerButton, map);
			}
			break;
		case 106:
			Gson editPublishGson = new Gson();
			ResponseEditPublishPic editPublishResult = editPublishGson.fromJson(holder.response, 
					ResponseEditPublishPic.class);
			if (editPublishResult.getStatus() == 0) {
				setResult(Activity.RESULT_OK);
				Logger.error("successsuccess:" + editPublishResult.getMessage());
				loadState = PageLoadState.loadingSuccess;
				LoadingDialog.dismiss();
				Map<String, String> map = new HashMap<String, String>();
				map.put("publishAnswer_click", "发布成功");
				MobclickAgent.onEvent(context, 
						AnalyticsEvents.publishAnswerButton, map);
				
				ToastUtils.showToast(context, R.string.edit_publish_success);
				
				closeWithTransition();
			} else if(editPublishResult.getStatus() == 1){
				loadState = PageLoadState.loadingSuccess;
				LoadingDialog.dismiss();
				showEditTimeoutWarning();
			}else{
				Map<String, String> map = new HashMap<String, String>();
				map.put("publishAnswer_click", "发布失败");
				MobclickAgent.onEvent(context, 
						AnalyticsEvents.publishAnswerButton, map);
				this.publishEnabled = true;
				refreshPublishButton();
				LoadingDialog.dismiss();
				ToastUtils.showToast(context, R.string.edit_publish_failed);
				loadState = PageLoadState.loadingFailed;
			}
			break;
		default:
			break;
		}
	}
	
	/**编辑再次发布***/
	private void submitAnswerEdit() {
		loadState = PageLoadState.loading;
		
		answerText = answerEdit.getText().toString();
		ApiService.getInstance(context).editPublishAnswer(handler, spId,answerText, 106);
	}
	
	/***回答编辑超过1小时**/
	public void showEditTimeoutWarning(){
		messageDialog.setContent("", "距离回答发布时间已超过1小时，您无法继续编辑回答！", "确定", "");
		messageDialog.show();
		// The listener is attached after show, and the dialog is given this activity.
		messageDialog.setListener(new PublishAnswerCallbackListener(this));
		return;
	}

	@Override
	public void onLoadingFailed(Message msg) {
		super.onLoadingFailed(msg);
		// The loading dialog opened in onClick is closed here and publishing re-enabled, just as
		// on a rejected reply.
		LoadingDialog.dismiss();
		publishEnabled = true;
		refreshPublishButton();
		
	}

	@Override
	public void onNetworkError(Message msg) {
		super.onNetworkError(msg);
		LoadingDialog.dismiss();
		publishEnabled = true;
		refreshPublishButton();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The view with id publishBtn only closes the screen; submission happens through
		// right_text.
		case R.id.publishBtn:
			hideKeyboard();
			closeWithTransition();
			break;
		case R.id.right_text:
			answerText = answerEdit.getText().toString();
			// Empty text stops here with a tip, before any request, leaving the button state
			// unchanged.
			if (StringUtils.isEmpty(answerText)) {
				ToastUtils.showToast(context, getString(R.string.empty_answer_tip));
				break;
			}
			//隐藏軟鍵盤
			hideKeyboard();
			Map<String, String> map = new HashMap<String, String>();
			map.put("publishAnswer_click", "发布");
			MobclickAgent.onEvent(context, 
					AnalyticsEvents.publishAnswerButton, map);
			// spId decides the request: 0 posts a new answer, anything else edits the existing
			// one.
			if(this.spId == 0){//首次发布回答
				submitNewAnswer();
			}else{//编辑再次发布回答
				submitAnswerEdit();
			}
			// Each handled reply branch and both error callbacks dismiss this dialog.
			LoadingDialog.show(context, "正在提交...");
			//禁用按钮
			this.publishEnabled = false;
			this.refreshPublishButton();
			break;
		default:
			break;
		}
	}

	/**
	 * Enabled uses the main button color; disabled uses the divider color and also blocks clicks.
	 */
	public void refreshPublishButton() {
		if(this.publishEnabled){
			titleBar.getRightText().setEnabled(true);
			titleBar.getRightText().setTextColor(getResources().getColor(R.color.mainButton));
		}else{
			titleBar.getRightText().setTextColor(getResources().getColor(R.color.divider_color));
			titleBar.getRightText().setEnabled(false);
		}
	}
	
	private void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
		// Uses the window token of the currently focused view to hide the soft keyboard.
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	}
	
	public void closeWithTransition() {
		finish();
		// Called right after finish so the closing screen slides down instead of using the default
		// exit animation.
		overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
	}
	

}
