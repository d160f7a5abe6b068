/*
 * Full-screen pager over the pictures passed in the "list" extra, opening at the "position" extra,
 * with a numeric page indicator. The delete button opens a bottom action dialog whose actions are
 * handled by separate listener classes. Leaving through back returns the URL of each picture in
 * the current list as a "list" string extra with RESULT_OK.
 */
package com.brataren.client.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.bean.Picture;
import com.brataren.client.R;
import com.brataren.client.adapter.PictureFragmentAdapter;
import com.brataren.util.ToastUtils;
import com.brataren.widget.HackyViewPager;
import com.brataren.widget.NumberPagerIndicator;
import com.brataren.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DelCoverPicActivity extends JsonSwipeBackActivity {

	private TextView deleteButton;
	private ImageView backButton;
	Dialog deleteDialog;
	private Context context;
	List<Picture> pictures;
	HackyViewPager viewPager;

	PictureFragmentAdapter pagerAdapter;

	int startPosition;
	RelativeLayout bottomBar;
	/**
	 * Tracks whether the bottom bar is shown; toggleBars flips it.
	 */
	public boolean barVisible = true;
	/**
	 * Stays false and is passed to the adapter as its editable flag.
	 */
	boolean editable = false;
	/** 页面布局指示 */
	NumberPagerIndicator pageIndicator;
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delete_cover_photo_layout);
		context = this;
		readIntentExtras();
		initViews();
	}

	public void readIntentExtras() {
		// Null when the extra is absent.
		pictures = (List<Picture>) getIntent().getSerializableExtra("list");
		// Defaults to the first page.
		startPosition = getIntent().getIntExtra("position", 0);
	}

	public void initViews() {

		// On a null or empty list only a toast is shown and no views are wired. Back still works,
		// because finishWithUrls tolerates null.
		if (pictures == null || pictures.size() == 0) {
			ToastUtils.showToast(DelCoverPicActivity.this, "图片读取失败!");
		} else {
			screenWidth = AppUtils.getScreenWidth(context);
			bottomBar = (RelativeLayout) findViewById(R.id.frame_bottom);
			backButton = (ImageView) findViewById(R.id.back);
			deleteButton = (TextView) findViewById(R.id.item_delete_pic);
			backButton.setOnClickListener(new DelCoverPicBackListener(this));

			viewPager = (HackyViewPager) findViewById(R.id.view_pager);
			pagerAdapter = new PictureFragmentAdapter(getSupportFragmentManager(), pictures, editable, false, 0);
			viewPager.setAdapter(pagerAdapter);
			pageIndicator = (NumberPagerIndicator) findViewById(R.id.number_indicator);
			pageIndicator.setViewPager(viewPager);
			// The indicator counts from 1, so startPosition 2 shows page 3.
			pageIndicator.setCurrentPage(startPosition + 1);
			viewPager.setCurrentItem(startPosition);

			deleteButton.setOnClickListener(new DelCoverPicDeleteClickListener(this));
		}
	}

	public void showDeleteDialog() {
		// Dialog width comes from screenWidth, which initViews measures only when there are
		// pictures.
		deleteDialog = new Dialog(context, R.style.barDialog);
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);
		RelativeLayout dialogLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.dialog_picture_actions, null);
		RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mParams.width = screenWidth;
		deleteDialog.setContentView(dialogLayout, mParams);
		deleteDialog.show();

		dialogLayout.findViewById(R.id.cancel_action).setOnClickListener(new DelCoverPicDismissListener(this));
		TextView deleteText = (TextView) dialogLayout.findViewById(R.id.delete_action);
		deleteText.setText("删除");
		deleteText.setOnClickListener(new DelCoverPicDeleteListener(this));
		// An alpha of 255 makes the button background fully opaque.
		dialogLayout.findViewById(R.id.delete_action).getBackground().setAlpha(255);
		dialogLayout.findViewById(R.id.closecancel_action).setOnClickListener(new DelCoverPicCloseListener(this));
		dialogLayout.findViewById(R.id.closecancel_action).getBackground().setAlpha(255);
	}

	/**
	 * Switches to INVISIBLE rather than GONE, so the layout keeps the bar's space.
	 */
	public void toggleBars() {
		if (barVisible) {
			bottomBar.setVisibility(View.INVISIBLE);
			barVisible = false;
		} else {
			bottomBar.setVisibility(View.VISIBLE);
			barVisible = true;
		}
	}

	@Override
	public void onBackPressed() {
		finishWithUrls();
	}

	public void finishWithUrls() {
		Intent resultIntent = new Intent();
		ArrayList<String> picUrls = new ArrayList<String>();
		// The null check sits in the loop condition, so a missing list yields an empty URL list
		// instead of an exception.
		for (int i = 0; pictures != null && i < pictures.size(); i++) {
			picUrls.add(pictures.get(i).getPicUrl());
		}
		resultIntent.putStringArrayListExtra("list", picUrls);
		setResult(RESULT_OK, resultIntent);
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down);
	}
}
