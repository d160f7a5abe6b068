/*
 * Lets the user edit a description string received in the "decribeContent" extra and hands the
 * result back to the caller with setResult under the same key. initViews puts the incoming text
 * into the EditText, enables and highlights the clear button when there is text, and starts with
 * the toolbar's right text disabled. onClick and onBackPressed both branch on whether that right
 * text is enabled. If it is, back() opens a save/discard ConfirmDialog handled by
 * PublishDescribeCallback. If not, the current text or an empty string is returned at once. Each
 * direct exit finishes with a fade/push-up transition and hides the soft keyboard.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.brataren.client.R;
import com.brataren.util.ConfirmDialog;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;

public class CreateDescribetionActivity extends BaseActivity2 implements
		View.OnClickListener {
	ToolbarHolder titleBar;
	EditText editText;
	ImageView clearButton;
	Context context;
	/**
	 * Text read from the EditText at the moment a button or back press is handled, then put into
	 * the result intent.
	 */
	String content;
	/**
	 * Text received at start; it is null when the extra is absent, and the emptiness checks below
	 * treat that case as having no original description.
	 */
	String originalContent;
	private ConfirmDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_describetion);
		// Kept for the ToastUtils call in the right_text branch.
		context = this;
		titleBar = new ToolbarHolder(this, this);
		initViews();
	}

	public void initViews() {
		originalContent = getIntent().getStringExtra("decribeContent");
		dialog = new ConfirmDialog(this);

		titleBar.setTitle("描述");
		titleBar.setRightText("完成");
		titleBar.getTitleLayout().setBackgroundColor(
				getResources().getColor(R.color.maincolor));

		clearButton = (ImageView) findViewById(R.id.txt_create_descripetion_delete);
		clearButton.setOnClickListener(this);
		clearButton.setImageResource(R.drawable.ic_edit_clear);
		editText = (EditText) findViewById(R.id.txt_create_descripetion);
		editText.setText(originalContent);
		if (!TextUtils.isEmpty(originalContent)) {
			// Places the cursor after the existing text so typing appends to it.
			editText.setSelection(originalContent.length());
			clearButton.setEnabled(true);
			clearButton.setImageResource(R.drawable.ic_edit_clear_sel);
		}
		// The watcher is registered after setText, so filling in the original text does not reach
		// it.
		editText.addTextChangedListener(new DescribeTextWatcher(this));

		// The right button stays disabled until the text is edited
		titleBar.getRightText().setTextColor(
				getResources().getColor(R.color.gray_light_text_color));
		titleBar.getRightText().setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_create_descripetion_delete:
			// Clearing goes through setText, so the watcher registered in initViews sees it like
			// any other edit.
			editText.setText("");
			break;
		case R.id.left_image:
			if (titleBar.getRightText().isEnabled()) {
				back();
			} else {
				content = editText.getText().toString();
				// With an original description, non-empty text is returned directly, while an
				// emptied field opens the dialog instead of silently returning nothing.
				if (StringUtils.isNotEmpty(originalContent)) {
					if (StringUtils.isNotEmpty(content)) {
						Intent i = new Intent(this,
								PerPublishHomePageActivity.class);
						i.putExtra("decribeContent", content);
						setResult(RESULT_OK, i);
						finish();
						overridePendingTransition(android.R.anim.fade_in,
								R.anim.push_up_out);
						hideKeyboard();
					} else {
						back();
					}
				} else {
					// Without an original description, an empty string is returned whatever the
					// field currently holds.
					Intent i = new Intent(this, PerPublishHomePageActivity.class);
					i.putExtra("decribeContent", "");
					setResult(RESULT_OK, i);
					finish();
					overridePendingTransition(android.R.anim.fade_in,
							R.anim.push_up_out);
					hideKeyboard();
				}
			}
			break;
		case R.id.right_text:
			content = editText.getText().toString();
			// An empty field keeps the activity open and only shows the hint toast.
			if (StringUtils.isEmpty(content)) {
				ToastUtils.showToast(context, getString(R.string.input_describetion_hint));
				break;
			} else {
				Intent i = new Intent(this, PerPublishHomePageActivity.class);
				i.putExtra("decribeContent", content);
				setResult(RESULT_OK, i);
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						R.anim.push_up_out);
				hideKeyboard();
			}
			break;
		}
	}

	public void back() {
		dialog.setContent("提示", "是否保存描述信息？", "保存", "不保存");
		dialog.show();
		// The listener is set after show(); PublishDescribeCallback gets this activity so it can
		// act on the chosen button.
		dialog.setListener(new PublishDescribeCallback(this));
		hideKeyboard();
	}

	@Override
	public void onBackPressed() {
		// Same decision as the left_image branch in onClick, so the toolbar back button and the
		// system back key behave alike.
		if (titleBar.getRightText().isEnabled()) {
			back();
		} else {
			if (StringUtils.isNotEmpty(originalContent)) {
				content = editText.getText().toString();
				if (StringUtils.isNotEmpty(content)) {
					Intent i = new Intent(this, PerPublishHomePageActivity.class);
					i.putExtra("decribeContent", content);
					setResult(RESULT_OK, i);
					finish();
					overridePendingTransition(android.R.anim.fade_in,
							R.anim.push_up_out);
					hideKeyboard();
				} else {
					back();
				}
			} else {
				Intent i = new Intent(this, PerPublishHomePageActivity.class);
				i.putExtra("decribeContent", "");
				setResult(RESULT_OK, i);
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						R.anim.push_up_out);
				hideKeyboard();
			}
		}

	}

	public void hideKeyboard() {
		// peekDecorView returns null when the window has no decor view yet, and the check skips
		// hiding the keyboard in that case.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
