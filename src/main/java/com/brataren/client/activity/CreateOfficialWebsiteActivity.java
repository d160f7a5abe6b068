/*
 * A screen for editing up to ten website entries, each made of a name and a URL. At startup it
 * inflates ten row views and files each row's widgets, by row index, in parallel maps. Rows are
 * pre-filled from the "websiteList" intent extra. Row edits go through saveWebsite into
 * websiteMap, and saveWebsite also enables the toolbar's Save text. That enabled flag then decides
 * the exit path: Save or Back runs validation before leaving, while an untouched screen returns
 * the original list. Every exit sets RESULT_OK with a "websiteList" extra.
 */
package com.brataren.client.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.bean.WebsiteItemBean;
import com.brataren.client.R;
import com.brataren.util.AppUtils;
import com.brataren.util.ConfirmDialog;
import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;
import com.brataren.util.ToolbarHolder;
import com.brataren.widget.KeyboardListenRelativeLayout;
import com.brataren.widget.SlideViewLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreateOfficialWebsiteActivity extends Activity implements View.OnClickListener {
	private ToolbarHolder titleBar;
	private LinearLayout container;
	private KeyboardListenRelativeLayout keyboardLayout;
	/**
	 * Row containers in creation order, so list position equals the row index stored in each row's
	 * tag.
	 */
	List<RelativeLayout> rowLayouts = new ArrayList<RelativeLayout>();
	/**
	 * Number of rows inflated in initViews, and so the highest row index plus one.
	 */
	private int maxWebsites = 10;

	private ArrayList<WebsiteItemBean> websiteList = new ArrayList<WebsiteItemBean>();
	private Context context;
	/**
	 * Bean per row index that has been loaded or edited. LinkedHashMap keeps insertion order, not
	 * index order, and both collectWebsites and buildResult emit beans in that order.
	 */
	Map<Integer, WebsiteItemBean> websiteMap = new LinkedHashMap<Integer, WebsiteItemBean>();
	/**
	 * nameEdits, urlEdits, nameErrorViews, urlErrorViews and deleteButtons are all keyed by the
	 * same row index, 0 to 9.
	 */
	Map<Integer, EditText> nameEdits = new LinkedHashMap<Integer, EditText>();
	Map<Integer, EditText> urlEdits = new LinkedHashMap<Integer, EditText>();
	private Map<Integer, View> nameErrorViews = new LinkedHashMap<Integer, View>();
	private Map<Integer, View> urlErrorViews = new LinkedHashMap<Integer, View>();
	/**
	 * Snapshot of websiteMap rebuilt by collectWebsites. buildResult refills it with only the
	 * non-empty beans, and that list becomes the result extra.
	 */
	private ArrayList<WebsiteItemBean> validWebsites = new ArrayList<WebsiteItemBean>();
	/**
	 * Last row index passed to saveWebsite.
	 */
	private int position;
	/**
	 * Stays -1 unless the screen opens with no entries, in which case it is 0. Looking up
	 * deleteButtons with -1 finds nothing, so showNextRow then skips its button update.
	 */
	private int emptyPosition = -1;
	/**
	 * Loop counter for initViews, kept as a field.
	 */
	private int index;
	Map<Integer, ImageView> deleteButtons = new LinkedHashMap<Integer, ImageView>();
	private boolean modified = false;

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_official_website_layout);
		// The activity itself is passed as the click listener. onClick handles the toolbar ids
		// left_image and right_text.
		titleBar = new ToolbarHolder(this, this);
		context = this;
		initViews();
	}

	@SuppressLint("ResourceAsColor")
	public void initViews() {
		keyboardLayout = (KeyboardListenRelativeLayout) findViewById(R.id.publish_website);
		titleBar.setTitle("网址信息");
		titleBar.setRightText("保存");
		titleBar.getTitleLayout().setBackgroundColor(getResources().getColor(R.color.per_orange));
		container = (LinearLayout) findViewById(R.id.scroll);

		// The extra may be missing, which leaves websiteList null; every later use checks for
		// that.
		websiteList = (ArrayList<WebsiteItemBean>) getIntent().getSerializableExtra("websiteList");
		// All ten rows are always built; visibility alone decides which ones the user sees.
		for (index = 0; index < maxWebsites; index++) {

			View websiteView = LayoutInflater.from(context).inflate(R.layout.website_name_url_layout, null);
			RelativeLayout rowLayout = (RelativeLayout) websiteView.findViewById(R.id.slide_layout);

			SlideViewLayout slideViewLayout = (SlideViewLayout) websiteView.findViewById(R.id.slide_name_url);
			ImageView deleteUrlIcon = (ImageView) websiteView.findViewById(R.id.delete_icon);

			ImageView deleteName = (ImageView) websiteView.findViewById(R.id.delete_web_name);
			ImageView deleteUrl = (ImageView) websiteView.findViewById(R.id.delete_url);

			TextView deleteWebsite = (TextView) websiteView.findViewById(R.id.delete_website);
			EditText webName = (EditText) websiteView.findViewById(R.id.name_edit);
			EditText webUrl = (EditText) websiteView.findViewById(R.id.url_edit);
			View urlErrorView = websiteView.findViewById(R.id.url_empty);

			View nameErrorView = websiteView.findViewById(R.id.name_empty);
			deleteWebsite.setVisibility(View.GONE);

			// Each widget carries its row index as its tag, and showNextRow reads the index back
			// from the EditTexts.
			rowLayout.setTag(index);
			deleteUrlIcon.setTag(index);
			deleteWebsite.setTag(index);
			webName.setTag(index);
			deleteName.setTag(index);
			deleteUrl.setTag(index);
			webUrl.setTag(index);
			urlErrorView.setTag(index);
			nameErrorView.setTag(index);
			nameEdits.put(index, webName);
			urlEdits.put(index, webUrl);
			deleteButtons.put(index, deleteUrlIcon);
			nameErrorViews.put(index, nameErrorView);
			urlErrorViews.put(index, urlErrorView);

			deleteUrlIcon.setOnClickListener(new WebsiteSlideClickListener(this, slideViewLayout));
			slideViewLayout.setSlideOnClickListener(new WebsiteVisibilityListener(this, deleteWebsite));
			deleteWebsite.setOnClickListener(new WebsiteItemClickListener(this, slideViewLayout));
			webName.addTextChangedListener(new WebsiteFirstTextWatcher(this, webName, deleteName, nameErrorView, webUrl));
			webUrl.addTextChangedListener(new WebsiteSecondTextWatcher(this, webUrl, deleteUrl, urlErrorView, webName));
			deleteName.setOnClickListener(new WebsiteClearTextClickListener(this, webName));
			deleteUrl.setOnClickListener(new WebsiteClearTextClickListenerTwo(this, webUrl));
			rowLayouts.add(rowLayout);
			container.addView(websiteView);

			// Entries are copied into new beans, so edits made through saveWebsite never alter
			// websiteList itself. returnResult can therefore hand back the unedited list.
			if (websiteList != null && index < websiteList.size()) {
				webName.setText(websiteList.get(index).getWebSiteName());
				webUrl.setText(websiteList.get(index).getWebSiteUrl());
				rowLayout.setVisibility(View.VISIBLE);
				WebsiteItemBean websiteTwo = new WebsiteItemBean();
				websiteTwo.setWebSiteName(websiteList.get(index).getWebSiteName());
				websiteTwo.setWebSiteUrl(websiteList.get(index).getWebSiteUrl());
				websiteMap.put(index, websiteTwo);
			} else if (websiteList == null || websiteList.size() == 0) {
				if (index == 0) {
					deleteUrlIcon.setBackgroundResource(R.drawable.btn_min);
					deleteUrlIcon.setEnabled(false);
					emptyPosition = 0;
				} else {
					rowLayout.setVisibility(View.GONE);
					deleteUrlIcon.setBackgroundResource(R.drawable.btn_min_r);
					deleteUrlIcon.setEnabled(true);
				}
			} else {
				// Example: with 3 entries, rows 0 to 2 are filled, row 3 (index equal to size) is
				// not hidden by this branch, and rows 4 to 9 are hidden.
				if (websiteList != null && websiteList.size() < index) {
					rowLayout.setVisibility(View.GONE);
				}
			}
		}

		// Save starts grey and disabled. Only saveWebsite enables it, so its enabled state marks
		// whether anything was edited.
		titleBar.getRightText().setTextColor(getResources().getColor(R.color.gray_per));
		titleBar.getRightText().setEnabled(false);

	}

	@Override
	public void onClick(View v) {
		// left_image goes to validation when there are edits, and otherwise returns the original
		// list unchanged.
		switch (v.getId()) {
			case R.id.left_image:
				if (titleBar.getRightText().isEnabled()) {
					validateAndBack();
				} else {
					returnResult();
					hideKeyboard();
				}
				break;
			case R.id.right_text:
				validateAndSave();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		if (titleBar.getRightText().isEnabled()) {
			validateAndBack();
		} else {
			returnResult();
			hideKeyboard();
		}
	}

	/**
	 * Confirm dialog warning that incomplete entries will not be saved. What the buttons do is
	 * left to WebsitePublishCallback.
	 */
	public void back() {
		ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setContent("提示", "有填写不完整的信息，返回后本次编辑不会被保存?", "取消", "确定");
		confirmDialog.show();
		confirmDialog.setListener(new WebsitePublishCallback(this));
		hideKeyboard();
	}

	/**
	 * Asks whether to save the edits. The choice is handled by WebsiteFinishCallback.
	 */
	public void showSaveDialog() {
		ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setContent("提示", "保存网址信息编辑？", "保存", "不保存");
		confirmDialog.show();
		confirmDialog.setListener(new WebsiteFinishCallback(this));
		hideKeyboard();
	}

	/**
	 * Sends back websiteList exactly as received, possibly null, and discards everything in
	 * websiteMap.
	 */
	public void returnResult() {
		validWebsites.clear();
		Intent intent = new Intent(context, PerPublishHomePageActivity.class);
		intent.putExtra("websiteList", websiteList);
		setResult(Activity.RESULT_OK, intent);
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down);
	}

	/**
	 * Works on the trimmed text. It writes the text back into the field only in the emoji branch
	 * or the over-limit branch, so otherwise surrounding spaces remain in the field.
	 */
	public void limitNameLength(EditText editText, ImageView delete, View errorView) {
		String name = editText.getEditableText().toString().trim();

		if (StringUtils.isNotEmpty(name)) {
			errorView.setVisibility(View.GONE);
		}

		if (StringUtils.containsEmoji(name)) {
			ToastUtils.showToast(this, getString(R.string.emoji_input_error));
			// Emoji characters are removed from the trimmed text before it is written back.
			name = StringUtils.removeEmoji(name).trim();
			editText.setText(name);

			// Setting the cursor to the text length would also be 0 here; both branches place it
			// at the end.
			if (name.length() == 0) {
				editText.setSelection(0);
			} else {
				editText.setSelection(editText.length());
			}
		} else {

			if (!TextUtils.isEmpty(name)) {
				delete.setVisibility(View.VISIBLE);
			} else {
				delete.setVisibility(View.GONE);
			}

			// The limit is 20 as measured by AppUtils.getByteLength, not by character count, and
			// the text is cut to 20 by AppUtils.truncateByWidth.
			if (StringUtils.isNotEmpty(name) && AppUtils.getByteLength(name) > 20) {
				name = AppUtils.truncateByWidth(name, 0, 20);
				editText.setText(name);
				editText.setSelection(name.length());
			}
		}
	}

	@SuppressLint("ResourceAsColor")
	public void limitUrlLength(EditText editText, ImageView delete, View errorView) {
		String url = editText.getEditableText().toString().trim();

		if (StringUtils.isNotEmpty(url)) {
			errorView.setVisibility(View.GONE);
		}

		if (StringUtils.containsEmoji(url)) {
			ToastUtils.showToast(this, getString(R.string.emoji_input_error));
			url = StringUtils.removeEmoji(url).trim();
			editText.setText(url);

			if (url.length() == 0) {
				editText.setSelection(0);
			} else {
				editText.setSelection(editText.length());
			}
		} else {
			if (!TextUtils.isEmpty(url)) {
				delete.setVisibility(View.VISIBLE);
			} else {
				delete.setVisibility(View.GONE);
			}

			if (StringUtils.isNotEmpty(url) && AppUtils.getByteLength(url) > 512) {
				url = AppUtils.truncateByWidth(url, 0, 512);
				editText.setText(url);
				editText.setSelection(url.length());
			}
			editText.setTextColor(getResources().getColor(R.color.font_color_five));
		}

	}

	/**
	 * The first argument is the row index, not a width. It stores the trimmed name and URL for
	 * that row, may reveal the next row, and enables Save.
	 */
	public void saveWebsite(int width, EditText editName, EditText editUrl) {
		position = width;
		String name = editName.getEditableText().toString().trim();
		String url = editUrl.getEditableText().toString().trim();
		// The existing bean is updated only when the map size is at least the index. Example: with
		// entries only for rows 0 and 5, size 2 is less than 5, so row 5 gets a new bean. put
		// keeps that key's original place in the order.
		if (websiteMap.size() >= width && websiteMap.get(width) != null) {

			WebsiteItemBean website = websiteMap.get(width);
			website.setWebSiteName(name);
			website.setWebSiteUrl(url);
		} else {
			WebsiteItemBean website = new WebsiteItemBean();
			website.setWebSiteName(name);
			website.setWebSiteUrl(url);
			websiteMap.put(width, website);
		}

		// A complete pair reveals the following row.
		if (StringUtils.isNotEmpty(url) && StringUtils.isNotEmpty(name)) {
			showNextRow(editName, editUrl);
		}

		// Because && binds before ||, row 0's minus button is enabled when row 0 has a name, or
		// whenever the edited row's URL is non-empty.
		if (width == 0 && StringUtils.isNotEmpty(name) || StringUtils.isNotEmpty(url)) {
			deleteButtons.get(0).setBackgroundResource(R.drawable.btn_min_r);
			deleteButtons.get(0).setEnabled(true);
		}

		// The snapshot is refreshed before Save is enabled, so validation sees this edit.
		collectWebsites();
		titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_right_text));
		titleBar.getRightText().setEnabled(true);
	}

	/**
	 * Acts only for rows 0 to 8, because row 9 has no successor. It shows the next row with its
	 * error markers hidden, and enables the minus button at emptyPosition.
	 */
	public void showNextRow(EditText editName, EditText editUrl) {
		String name = editName.getEditableText().toString().trim();
		String url = editUrl.getEditableText().toString().trim();
		if ((int) editUrl.getTag() < 9 && rowLayouts.size() > (int) editName.getTag() + 1) {
			rowLayouts.get((int) editName.getTag() + 1).setVisibility(View.VISIBLE);
			nameErrorViews.get((int) editName.getTag() + 1).setVisibility(View.GONE);
			urlErrorViews.get((int) editName.getTag() + 1).setVisibility(View.GONE);
			int i = (int) editUrl.getTag();
			if (deleteButtons.get(emptyPosition) != null) {
				deleteButtons.get(emptyPosition).setBackgroundResource(R.drawable.btn_min_r);
				deleteButtons.get(emptyPosition).setEnabled(true);
			}
		}

	}

	/**
	 * peekDecorView returns null before the window has a decor view, in which case nothing is
	 * hidden.
	 */
	public void hideKeyboard() {
		View v = getWindow().peekDecorView();
		if (v != null) {
			InputMethodManager s = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			s.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/**
	 * Copies every bean, including empty ones, in insertion order.
	 */
	public void collectWebsites() {
		validWebsites.clear();
		for (Map.Entry<Integer, WebsiteItemBean> entry : websiteMap.entrySet()) {
			int key = entry.getKey();
			WebsiteItemBean website = entry.getValue();
			validWebsites.add(website);
		}
	}

	@SuppressLint("ResourceAsColor")
	public void validateAndBack() {
		if (validWebsites.size() != 0) {
			for (int i = 0; i < validWebsites.size(); i++) {
				WebsiteItemBean website = validWebsites.get(i);
				if (StringUtils.isEmpty(website.getWebSiteName()) && StringUtils.isNotEmpty(website.getWebSiteUrl())) {
					// The marking loop visits rows 0 to N-1, where N is the snapshot size.
					// Example: with beans for rows 0 and 3, only rows 0 and 1 are marked.
					for (int e = 0; e < validWebsites.size(); e++) {
						// Marking rule per row: URL without name shows the name error, both empty
						// hides both errors, and name without URL shows the URL error.
						if (StringUtils.isEmpty(nameEdits.get(e).getText().toString())) {
							if (StringUtils.isNotEmpty(urlEdits.get(e).getText().toString())) {
								nameErrorViews.get(e).setVisibility(View.VISIBLE);
							} else {
								urlErrorViews.get(e).setVisibility(View.GONE);
								nameErrorViews.get(e).setVisibility(View.GONE);
							}
						} else if (StringUtils.isEmpty(urlEdits.get(e).getText().toString())) {
							urlErrorViews.get(e).setVisibility(View.VISIBLE);
						}
					}

					back();
					return;
				} else if (StringUtils.isEmpty(website.getWebSiteUrl()) && StringUtils.isNotEmpty(website.getWebSiteName())) {
					for (int e = 0; e < validWebsites.size(); e++) {
						if (StringUtils.isEmpty(nameEdits.get(e).getText().toString())) {
							if (StringUtils.isNotEmpty(urlEdits.get(e).getText().toString())) {
								nameErrorViews.get(e).setVisibility(View.VISIBLE);
							} else {
								urlErrorViews.get(e).setVisibility(View.GONE);
								nameErrorViews.get(e).setVisibility(View.GONE);
							}
						} else if (StringUtils.isEmpty(urlEdits.get(e).getText().toString())) {
							urlErrorViews.get(e).setVisibility(View.VISIBLE);
						}
					}
					back();
					return;
				}
			}
			for (int i = 0; i < validWebsites.size(); i++) {
				WebsiteItemBean website = validWebsites.get(i);
				// The format check only requires a dot: "example" fails, while "a.b" passes.
				if (StringUtils.isNotEmpty(website.getWebSiteUrl()) && !website.getWebSiteUrl().contains(".")) {
					for (int e = 0; e < validWebsites.size(); e++) {
						if (StringUtils.isNotEmpty(urlEdits.get(e).getText().toString()) && !urlEdits.get(e).getText().toString().contains(".")) {
							urlEdits.get(e).setTextColor(getResources().getColor(R.color.per_red));
						}
					}
					back();
					return;
				}
			}
			showSaveDialog();
		} else {
			showSaveDialog();
		}
	}

	@SuppressLint("ResourceAsColor")
	public void validateAndSave() {
		if (validWebsites.size() != 0) {
			for (int i = 0; i < validWebsites.size(); i++) {
				WebsiteItemBean website = validWebsites.get(i);
				if (StringUtils.isEmpty(website.getWebSiteName()) && StringUtils.isNotEmpty(website.getWebSiteUrl())) {
					for (int e = 0; e < validWebsites.size(); e++) {
						if (StringUtils.isEmpty(nameEdits.get(e).getText().toString())) {
							if (StringUtils.isNotEmpty(urlEdits.get(e).getText().toString())) {
								nameErrorViews.get(e).setVisibility(View.VISIBLE);
							} else {
								urlErrorViews.get(e).setVisibility(View.GONE);
								nameErrorViews.get(e).setVisibility(View.GONE);
							}
						} else if (StringUtils.isEmpty(urlEdits.get(e).getText().toString())) {
							urlErrorViews.get(e).setVisibility(View.VISIBLE);
						}
					}

					showIncompleteError();
					return;
				} else if (StringUtils.isEmpty(website.getWebSiteUrl()) && StringUtils.isNotEmpty(website.getWebSiteName())) {
					for (int e = 0; e < validWebsites.size(); e++) {
						if (StringUtils.isEmpty(nameEdits.get(e).getText().toString())) {
							if (StringUtils.isNotEmpty(urlEdits.get(e).getText().toString())) {
								nameErrorViews.get(e).setVisibility(View.VISIBLE);
							} else {
								urlErrorViews.get(e).setVisibility(View.GONE);
								nameErrorViews.get(e).setVisibility(View.GONE);
							}
						} else if (StringUtils.isEmpty(urlEdits.get(e).getText().toString())) {
							urlErrorViews.get(e).setVisibility(View.VISIBLE);
						}
					}
					showIncompleteError();
					return;
				}
			}
			for (int i = 0; i < validWebsites.size(); i++) {
				WebsiteItemBean website = validWebsites.get(i);
				if (StringUtils.isNotEmpty(website.getWebSiteUrl()) && !website.getWebSiteUrl().contains(".")) {
					for (int e = 0; e < validWebsites.size(); e++) {
						if (StringUtils.isNotEmpty(urlEdits.get(e).getText().toString()) && !urlEdits.get(e).getText().toString().contains(".")) {
							urlEdits.get(e).setTextColor(getResources().getColor(R.color.per_red));
						}
					}
					showFormatError();
					return;
				}
			}
			// The result is set before finish so that the caller receives it.
			buildResult();
			finish();
			hideKeyboard();
			overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down);
		} else {
			buildResult();
			finish();
			hideKeyboard();
			overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down);
		}
	}

	/**
	 * Format error dialog. Its button is handled by WebsiteDialogDismissListener.
	 */
	public void showFormatError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("请输入正确格式的网站名称和网址！如：www.mysite.example");
		builder.setPositiveButton("确定", new WebsiteDialogDismissListener(this));
		builder.create().show();
	}

	/**
	 * Incomplete-pair error dialog. Its button is handled by WebsiteDialogCloseListener.
	 */
	public void showIncompleteError() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("网站名称和网址需同时填写完整！");
		builder.setPositiveButton("确定", new WebsiteDialogCloseListener(this));
		builder.create().show();
	}

	/**
	 * Keeps the beans where the name or URL is non-empty, so a row with both cleared drops out of
	 * the result.
	 */
	public void buildResult() {
		validWebsites.clear();
		Intent intent = new Intent(context, PerPublishHomePageActivity.class);
		for (Map.Entry<Integer, WebsiteItemBean> entry : websiteMap.entrySet()) {
			int key = entry.getKey();
			WebsiteItemBean website = entry.getValue();
			if (StringUtils.isNotEmpty(website.getWebSiteName()) || StringUtils.isNotEmpty(website.getWebSiteUrl())) {
				validWebsites.add(website);
			}
		}
		intent.putExtra("websiteList", validWebsites);
		setResult(Activity.RESULT_OK, intent);
	}

}
