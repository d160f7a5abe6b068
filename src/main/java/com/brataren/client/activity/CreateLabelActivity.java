/*
 * Edits a list of text tags received in the "tagList" parcelable extra and returns the edited list
 * under the same key. Each tag is stored in selectedTags and shown as an inflated TextView in
 * tagLayout at the same index, so the list position and the child position have to stay aligned.
 * addTag and removeTag change both together. addTag stops at maxTagCount and hides the input field
 * when the limit is reached, and removeTag shows it again. The back key and left button go through
 * handleBack, which exits at once when nothing changed and otherwise opens a ConfirmDialog. Saving
 * calls collectResult, which also turns any typed but unsubmitted text into a custom tag.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.bean.TagItem;
import com.brataren.client.R;
import com.brataren.util.ConfirmDialog;
import com.brataren.util.Logger;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateLabelActivity extends Activity implements View.OnClickListener {
	private ToolbarHolder titleBar;
	private LinearLayout tagContainer;
	private FlowLayout tagLayout;
	EditText inputEdit;

	/**
	 * Order here matches the child order of tagLayout; removeTag relies on that to remove the view
	 * by the same index.
	 */
	ArrayList<TagItem> selectedTags = new ArrayList<TagItem>();
	/**
	 * Incoming list kept unchanged so handleBack can tell whether the user edited anything; null
	 * when the extra is missing.
	 */
	ArrayList<TagItem> originalTags = new ArrayList<TagItem>();
	/**
	 * Keyed by the list size at the moment each view was added.
	 */
	Map<Integer, TextView> tagViews = new HashMap<Integer, TextView>();

	private int maxTagCount = 10;
	private ConfirmDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_label);
		titleBar = new ToolbarHolder(this, this);
		initView();
	}

	public void initView() {
		// getParcelableArrayListExtra returns null when the extra is absent, hence the null check
		// before the loop below.
		originalTags = getIntent().getParcelableArrayListExtra("tagList");
		dialog = new ConfirmDialog(this);
		titleBar.setTitle("标签");
		titleBar.setRightText("保存");
		titleBar.getRightText().setTextColor(
				getResources().getColor(R.color.gray_text_color));
		titleBar.getTitleLayout().setBackgroundColor(
				getResources().getColor(R.color.maincolor));
		findViewById(R.id.txt_create_label_title_container)
				.setBackgroundColor(
						getResources().getColor(R.color.maincolor));
		tagContainer = (LinearLayout) findViewById(R.id.txt_create_label_tag_container);
		tagContainer.setOnClickListener(new CreateLabelSubmitListener(this));

		tagLayout = (FlowLayout) findViewById(R.id.txt_create_label_tag_layout);
		inputEdit = (EditText) findViewById(R.id.txt_create_label_input);

		if (originalTags != null) {
			for (int i = 0; i < originalTags.size(); i++) {
				Logger.error("one", "null::" + originalTags.get(i).tagText);
				// Each original tag is rebuilt through addTagText, so duplicates are dropped and
				// the limit applies; the rebuilt items get isCustom true and idx -1 rather than
				// the incoming values.
				addTagText(originalTags.get(i).tagText);
			}
		}

		inputEdit.setOnEditorActionListener(new LabelEditorActionListener(this));
		inputEdit.addTextChangedListener(new LabelTextWatcher(this));
		inputEdit.setOnKeyListener(new LabelKeyListener(this));
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_image:
			handleBack();
			break;
		case R.id.right_text:
			collectResult();
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.push_up_out);
			hideKeyboard();
			break;
		}
	}

	public void addTagText(String tagText) {
		// Empty text is ignored. For non-empty text the input is cleared even when the tag already
		// exists.
		if (tagText.length() > 0) {
			int idx = indexOfTag(tagText);
			if (idx < 0) {
				addTag(tagText, true, -1);
			}
			inputEdit.setText("");
		}
	}

	protected int indexOfTag(String tagText) {
		// Linear scan by exact string equality; returns the first match or -1.
		int n = selectedTags.size();
		for (int i = 0; i < n; ++i) {
			String t = selectedTags.get(i).tagText;
			if (tagText.equals(t)) {
				return i;
			}
		}
		return -1;
	}

	protected void removeTag(String tagText) {
		int n = selectedTags.size();
		// The input is made visible before the search, even when no tag matches.
		inputEdit.setVisibility(View.VISIBLE);
		for (int i = 0; i < n; ++i) {
			String t = selectedTags.get(i).tagText;
			if (tagText.equals(t)) {
				// Removing view i and then list item i keeps the two sequences aligned.
				tagLayout.removeViewAt(i);
				selectedTags.remove(i);
				break;
			}
		}
	}

	final boolean addTag(String tagText, boolean isCustom, int selectedIdx) {
		int idx = indexOfTag(tagText);
		// For an existing tag nothing is added: it is marked non-custom, its idx is set to its
		// list position, and true is returned.
		if (idx >= 0) {
			TagItem tag = selectedTags.get(idx);
			tag.tagCustomEdit = false;
			tag.idx = idx;
			return true;
		}

		int nsz = selectedTags.size();
		// Example: with maxTagCount 10 and ten tags already selected, a toast is shown and false
		// is returned without adding anything.
		if (nsz == maxTagCount) {
			ToastUtils.showToast(this, "最多选择" + maxTagCount + "个标签");
			return false;
		}

		TagItem tag = new TagItem();
		tag.tagText = tagText;
		tag.tagCustomEdit = isCustom;
		tag.idx = selectedIdx;
		selectedTags.add(tag); // 将该tag加入到列表

		TextView tagView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.tag_item, tagLayout, false);
		tag.mView = tagView;
		tagView.setText(tagText);
		tagView.setOnClickListener(new LabelTagClickListener(this, tagView,
				tagText));
		// nsz is the old size, so the new view goes at the end, matching the list append above.
		tagLayout.addView(tagView, nsz);
		tagViews.put(nsz, tagView);

		// Hide the input once the limit is reached
		if (nsz + 1 == maxTagCount) {
			// Example: adding the tenth tag gives nsz 9, and 9 + 1 equals 10, so the input
			// disappears.
			inputEdit.setVisibility(View.GONE);
		}

		return true;
	}

	protected void refreshTagViews() {
		// Clears the activated state and resets the text on every tag view to its tag's text.
		int n = selectedTags.size();
		for (int i = 0; i < n; ++i) {
			TagItem tag = selectedTags.get(i);
			tag.mView.setActivated(false);
			tag.mView.setText(tag.tagText);
		}
	}

	public void handleBack() {
		// Trimmed pending input counts as an unsaved change and always leads to the dialog.
		String inputInfo = inputEdit.getEditableText().toString().trim();
		if (StringUtils.isNotEmpty(inputInfo)) {
			back();
		} else {
			if (selectedTags.size() > 0) {
				// An unchanged list is returned without asking.
				if (isSameTagList(originalTags, selectedTags)) {
					collectResult();
					finish();
					overridePendingTransition(android.R.anim.fade_in,
							R.anim.push_up_out);
					hideKeyboard();
				} else {
					back();
				}
			} else {
				// Both lists empty means there is nothing to save, so the screen closes directly.
				if (originalTags == null || originalTags.size() == 0) {
					collectResult();
					finish();
					overridePendingTransition(android.R.anim.fade_in,
							R.anim.push_up_out);
					hideKeyboard();
				} else {
					back();
				}
			}
		}
	}

	// Compares the tag texts of both lists in order
	public boolean isSameTagList(ArrayList<TagItem> list1,
			ArrayList<TagItem> list2) {
		// Example: ["a","b"] and ["a","b"] both build "a,b," and match, but ["b","a"] builds
		// "b,a," and does not; a null list or differing sizes give false.
		boolean isSame = false;
		int n;
		StringBuffer list1Buffer = new StringBuffer("");
		StringBuffer list2Buffer = new StringBuffer("");
		if (list1 != null && list2 != null && list1.size() == list2.size()) {
			n = list1.size();
			for (int i = 0; i < n; i++) {
				list1Buffer.append(list1.get(i).tagText);
				list1Buffer.append(",");
				list2Buffer.append(list2.get(i).tagText);
				list2Buffer.append(",");
			}
			if (list1Buffer.toString().equals(list2Buffer.toString())) {
				isSame = true;
			}
		}
		return isSame;
	}

	public void back() {
		dialog.setContent("提示", "是否保存标签编辑？", "保存", "不保存");
		dialog.show();
		// LabelPublishCallback gets this activity so it can act on the chosen button.
		dialog.setListener(new LabelPublishCallback(this));
		hideKeyboard();
	}

	public void hideKeyboard() {
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void collectResult() {
		String inputInfo = inputEdit.getEditableText().toString().trim();
		if (StringUtils.isNotEmpty(inputInfo)) {
			boolean isHave = false;
			for (int i = 0; i < selectedTags.size(); i++) {
				// Stops at the first tag equal to the trimmed input, so text that is already a tag
				// is not added twice.
				isHave = inputInfo.equals(selectedTags.get(i).tagText);
				if (isHave) {
					break;
				}
			}
			if (!isHave) {
				TagItem tagInfo = new TagItem();
				tagInfo.tagText = inputInfo;
				tagInfo.tagCustomEdit = true;
				tagInfo.idx = -1;
				// The pending text is appended only to the returned list; no tag view is created
				// for it.
				selectedTags.add(tagInfo);
			}
		}

		Intent i = new Intent(this, PerPublishHomePageActivity.class);
		// The whole selectedTags list is returned under the same "tagList" key it was read from.
		i.putParcelableArrayListExtra("tagList", selectedTags);
		setResult(RESULT_OK, i);
	}
}
