/*
 * Lets the user write either a new comment on the item identified by spId (type 0) or a reply to
 * an existing Comment passed in the intent (type 1). onCreate reads the extras before building the
 * views, because initViews picks the hint text and whether to show the quoted comment from type
 * and comment. sendComment checks the input and posts it through ApiService with request type 100.
 * handleData receives the response; on status 0 it hides the keyboard, returns RESULT_OK (carrying
 * the list position for replies) and finishes.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brataren.bean.Comment;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.model.http.response.ResponseEmpty;
import com.brataren.net.ApiService;
import com.brataren.net.RequestHolder;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.widget.ExpandableTextView;

public class CommentSendActivity extends JsonSwipeBackActivity {
	
	/**
	 * These are the values of type. readIntentExtras and sendComment test the literal 1, while
	 * initViews tests typeNew, so these constants have to keep the values 0 and 1.
	 */
	final int typeNew = 0;
	final int typeReply = 1;
	Comment comment;
	int spId;
	int type;
	int position;
	View replyContainer;
	TextView replyTitle;
	ExpandableTextView contentView;
	EditText inputEdit;
	
	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_comment);
		
		readIntentExtras();
		initViews();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		type  = intent.getIntExtra("type", 0);
		// A missing "type" extra defaults to 0, a new comment, which reads "spId" directly. A
		// reply takes spId from the quoted comment and keeps position so it can be handed back to
		// the caller on success.
		if(type == 1) {
			comment = (Comment) intent.getSerializableExtra("comment");
			spId = comment.getComment().getSpId();
			position = intent.getIntExtra("position", 0);
		} else {
			spId = intent.getIntExtra("spId", 0);
		}
	}

	private void initToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.send_comment);
		setSupportActionBar(toolbar);
	}
	
	private void initViews() {
		// Must run after readIntentExtras, since type and comment pick the branch below.
		initToolbar();
		replyContainer = findViewById(R.id.reply_to_container);
		replyTitle = (TextView) findViewById(R.id.reply_to_title);
		contentView = (ExpandableTextView) findViewById(R.id.reply_to_comment);
		inputEdit = (EditText) findViewById(R.id.comment_input_edit);
		inputEdit.setOnEditorActionListener(new CommentSendEditorActionListener(this));
		inputEdit.addTextChangedListener(new TextWatcherHandler(this));
		
		if(type == typeNew) {
			inputEdit.setHint(R.string.comment_input_hint);
			replyContainer.setVisibility(View.GONE);
		} else {
			inputEdit.setHint(R.string.comment_reply_input_hint);

			// highlight the nickname after the reply prefix
			SpannableString reply = new SpannableString("回复@" + comment.getComment().getNickName());
			// The prefix before '@' is two characters, so the span runs from index 2 to nickname
			// length + 3. For example, the nickname "Amy" gives a six-character string, and
			// indexes 2 to 6 colour "@Amy": the @ sign plus the whole nickname.
			reply.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_dark_orange)),
					2,comment.getComment().getNickName().length()+3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			replyTitle.setText(reply);

			contentView.setText(comment.getComment().getContent());
			replyContainer.setVisibility(View.VISIBLE);
		}
	}
	
	final void sendComment() {
		String content = inputEdit.getEditableText().toString();
		// Empty input and input rejected by StringUtils.isInvalidInput both show the same tip, and
		// nothing is sent.
		if(TextUtils.isEmpty(content)) {
			ToastUtils.showToast(this, R.string.empty_input_guide_tip);
		} else if(StringUtils.isInvalidInput(content)){
			ToastUtils.showToast(this, R.string.empty_input_guide_tip);
		} else {
			// replyId stays 0 for a new comment; for a reply it is the quoted comment's id.
			int replyId = 0;
			if(type == 1) {
				replyId = comment.getComment().getCommentId();
			}
			// The text is normalised by trimContent before it is sent. The trailing 100 is the
			// request type that handleData switches on.
			ApiService.getInstance(this).addComment(messageHandler, UserPrefs.getTicket(this), spId, trimContent(content), replyId, 0, 100);
			loadState = LoadState.loading;
		}
	}
	
	@Override
	public void handleData(Message msg) {
		RequestHolder holder = (RequestHolder) msg.obj;
		int requestType = holder.requestType;
		Gson gson = new Gson();
		switch (requestType) {
		case 100:
			ResponseEmpty response = gson.fromJson(holder.response, ResponseEmpty.class);
			// Only status 0 counts as success. Any other status shows the server's message and
			// leaves the page open so the user can retry.
			if(response.getStatus() == 0) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
				ToastUtils.showToast(this, "发送成功");
				Intent data = new Intent();
				if(type == 1) {
					data.putExtra("position", position);
				}
				setResult(RESULT_OK, data);
				finish();
			} else {
				ToastUtils.showToast(this, response.getMessage());
			}
			break;
		}
		// This runs after any handled response, including a non-zero status, so loadState always
		// leaves loading once a reply arrives.
		loadState = LoadState.loadingSuccess;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's home button hides the keyboard and closes the page, and the item is then
		// still passed on to super.
		if(item.getItemId() == android.R.id.home) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
			closePage();
		}
		
		return super.onOptionsItemSelected(item);
	}

	// closes with the exit animation matching the one the screen opened with
	final void closePage() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.activity_close_exit_v2);
	}

	// trims and collapses repeated spaces and line breaks
	public String trimContent(String content) {
		// Example: "  a   b\n\n\nc " trims to "a   b\n\n\nc" and then becomes "a b\nc". Only runs
		// of plain spaces and of consecutive \n characters are collapsed; null gives "".
		return content !=null ? content.trim().replaceAll("[ ]{2,}", " ").replaceAll("[\\n]{2,}", "\n") :"";
	}

}
