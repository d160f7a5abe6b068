/*
 * Shows a full-screen preview of a list of image paths, with selection per image. onCreate reads
 * the paths, start position, current selection, limit and camera flag from the intent. It then
 * binds the views, fills the pager and wires listener classes. These listeners receive this
 * activity and work on its shared fields images, selectedImages, position and barsVisible through
 * the package methods below. Leaving by back press or finishWithResult sends the selection and
 * camera flag back to the caller.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brataren.client.R;
import com.brataren.client.adapter.TabFragmentAdapter;
import com.brataren.util.ToastUtils;
import com.brataren.widget.HackyViewPager;
import com.brataren.widget.NumberPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于预览图片
 */
public class PhotoGalleryActivity extends android.support.v7.app.AppCompatActivity {

	private RelativeLayout topBar, bottomBar;
	private Button confirmButton;
	private NumberPagerIndicator pageIndicator;
	private ImageView backButton;
	HackyViewPager viewPager;
	private TabFragmentAdapter pagerAdapter;
	CheckBox checkBox;
	private View checkArea;
	int maxCount;

	/**
	 * Tracks whether the top and bottom bars are shown. toggleBars flips it together with their
	 * visibility, so the two always match.
	 */
	public boolean barsVisible = true;
	List<String> images = new ArrayList<String>();
	ArrayList<String> selectedImages = new ArrayList<String>();
	int position;

	boolean fromCamera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photogallery);

		loadIntentExtras();
		bindViews();
		setupViews();
	}

	/**
	 * 获取额外信息
	 */
	public void loadIntentExtras() {
		// maxCount defaults to 10 and position to 0. Either list extra becomes null when absent,
		// replacing the empty lists created above.
		maxCount = getIntent().getIntExtra("maxcount", 10);
		position = getIntent().getIntExtra("position", 0);
		images = getIntent().getStringArrayListExtra("images");
		selectedImages = getIntent().getStringArrayListExtra("mselectimages");
		fromCamera = getIntent().getBooleanExtra("fromcamera", false);
	}

	/**
	 * 绑定控件
	 */
	public void bindViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		pageIndicator = (NumberPagerIndicator) findViewById(R.id.page_indicator);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		checkBox = (CheckBox) findViewById(R.id.checkbox);
		checkArea = findViewById(R.id.checkbox_area);
		viewPager = (HackyViewPager) findViewById(R.id.viewpager);
		topBar = (RelativeLayout) findViewById(R.id.top_bar);
		bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar_overlay);
	}

	/**
	 * 加载图片、初始化控件、设置行为
	 */
	public void setupViews() {
		// With no images nothing is wired: the pager stays empty and the buttons and bars get no
		// listeners.
		if (images == null || images.size() == 0) {
			ToastUtils.showToast(this, "图片读取失败!");

		} else {
			// 相机来源时隐藏勾选框
			if (fromCamera) {
				checkBox.setVisibility(View.GONE);
			} else {
				checkBox.setVisibility(View.VISIBLE);
			}
			pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(),
					images);
			viewPager.setAdapter(pagerAdapter);
			// 加载指示器
			pageIndicator.setViewPager(viewPager);
			// The indicator counts from one, so position 2 displays page 3.
			pageIndicator.setCurrentPage(position + 1);
			viewPager.setCurrentItem(position);
			// 加载确认键值
			updateConfirmButton(selectedImages);
			updateCheckBox(position);

			// 设置行为
			viewPager.addOnPageChangeListener(new PhotoGalleryPageListener(this));
			checkArea.setOnClickListener(new PhotoGalleryCheckListener(this));
			topBar.setOnTouchListener(new PhotoGalleryTouchEater(this));
			bottomBar.setOnTouchListener(new PhotoGalleryOverlayTouchEater(this));
			backButton.setOnClickListener(new PhotoGalleryActionListener(this));
			confirmButton.setOnClickListener(new PhotoGallerySubmitListener(
					this));
		}
	}

	/**
	 * 状态变换时带动激活按键的变化
	 * 
	 * @param selectedImages
	 *            被选中的图片
	 */
	void updateConfirmButton(ArrayList<String> selectedImages) {
		if (selectedImages != null && selectedImages.size() > 0) {
			int size = selectedImages.size();
			if (fromCamera) {
				confirmButton.setText("完成");
			} else {
				// The format receives the finish label, the selected count and maxCount, for
				// example 3 and 9.
				confirmButton.setText(getString(R.string.photoselector_submit_format, getString(R.string.finish),size, maxCount));
			}
		} else {
			// No others items have been selected.
			confirmButton.setText(R.string.finish);
		}
	}

	/**
	 * 更新当前页的勾选状态
	 * 
	 * @param position
	 *            当前选中条目位置
	 */
	void updateCheckBox(int position) {
		// position must be a valid index into images, otherwise get throws.
		String image = images.get(position);
		if (selectedImages != null && selectedImages.size() > 0) {
			if (selectedImages.contains(image)) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
		} else {
			checkBox.setChecked(false);
		}
	}

	/**
	 * Switch bars' visibility
	 */
	public void toggleBars() {
		if (barsVisible) {
			topBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			barsVisible = false;
		} else {
			topBar.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			barsVisible = true;
		}
	}

	/**
	 * Allow zooming to toggle with paging
	 */
	public void setPagingLocked(boolean zoomed) {
		// The flag is inverted: passing true calls setLocked(false), and passing false calls
		// setLocked(true).
		viewPager.setLocked(!zoomed);
	}

	/**
	 * Send data to the previous activity
	 */
	public void finishWithResult() {
		Intent data = new Intent();
		data.putStringArrayListExtra("mselectimages", selectedImages);
		data.putExtra("fromcamera", fromCamera);
		// The selection travels back under RESULT_CANCELED, so a caller looking for these extras
		// cannot rely on RESULT_OK.
		setResult(RESULT_CANCELED, data);
		finish();
		overridePendingTransition(android.R.anim.fade_in,
				R.anim.slide_x_out_to_left);
	}

	/**
	 * 监听后退键
	 */
	@Override
	public void onBackPressed() {
		// Back press also returns the current selection instead of discarding it.
		finishWithResult();
	}
}
