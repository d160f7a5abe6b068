/*
 * Hosts an ImageSelectFragment grid for picking images and returns the chosen file paths to the
 * caller. Intent extras set the maximum count, the selection mode and whether the camera tile is
 * shown; mode 1 also shows the confirm button and accepts a preset list, and these values are
 * passed on to the fragment. The fragment reports picks through onImageSelected and
 * onImageDeselected, which keep selectedImages free of duplicates and refresh the confirm label.
 * Results for request 200 either finish with the returned list or sync it back into the fragment,
 * and request 201 finishes with the selection plus a byte array. The back key, the home item and
 * returnResult each broadcast a media scan for a camera photo before finishing.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.client.fragment.ImageSelectCallback;
import com.brataren.client.fragment.ImageSelectFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Multi image selector
 */
 public class MultiImageSelectorActivity extends BaseFragmentActivity implements ImageSelectCallback {

    private Button confirmButton;//确认按钮
	private ImageView backButton;//返回事件
	private TextView titleView;//标题View
	ImageSelectFragment imageFragment;
	ArrayList<String> selectedImages=new ArrayList<String>();
	/**
	 * Defaults to 9 and is replaced by the max_select_count extra; it is shown in the confirm
	 * label.
	 */
	private int maxSelectCount = 9;//允许的最大选择数
	/**
	 * Set from a request-200 result marked as coming from the camera; while it is empty,
	 * scanCameraImage does nothing.
	 */
	private String cameraImagePath="";//相机拍照图片地址

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_image);
		Intent intent=getIntent();
		maxSelectCount=intent.getIntExtra("max_select_count", 9);
		int selectCountMode=intent.getIntExtra("select_count_mode", 1);
		boolean showCamera=intent.getBooleanExtra("show_camera", true);
		if(selectCountMode==1&& intent.hasExtra("default_list"))
			selectedImages=intent.getStringArrayListExtra("default_list");
		backButton = (ImageView) findViewById(R.id.back_imageView);
		titleView = (TextView) findViewById(R.id.title_text_View);
		confirmButton = (Button) findViewById(R.id.done_image);
		// Only mode 1 shows the confirm button; in any other mode it is hidden and the selection
		// is returned by the other screens.
		if (selectCountMode==1) {
			updateConfirmButton(selectedImages);
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setOnClickListener(new MultiImageBackClickListener(this));
		} else {
			confirmButton.setVisibility(View.GONE);
		}
		
		backButton.setOnClickListener(new MultiImageCancelClickListener(MultiImageSelectorActivity.this));
		
		// The fragment is created and added only on first creation; on recreation imageFragment is
		// looked up from the container.
		if (savedInstanceState == null) {
			Bundle bundle = new Bundle();
			bundle.putInt("max_select_count", maxSelectCount);
			bundle.putInt("select_count_mode", selectCountMode);
			bundle.putBoolean("show_camera", showCamera);
			bundle.putStringArrayList("default_list", selectedImages);
	
			imageFragment=new ImageSelectFragment();
			imageFragment.setArguments(bundle);
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.image_grid, imageFragment).commit();
		} else {
			imageFragment = (ImageSelectFragment) getSupportFragmentManager().findFragmentById(R.id.image_grid);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				scanCameraImage();
				// 0 is the value of RESULT_CANCELED, so the caller sees a cancel.
				setResult(0);// 回退
				finish();
				overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_to_bottom);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The label shows the count and the maximum, for example 3 of 9; a null or empty list disables
	 * the button and shows the plain confirm text.
	 */
	private void updateConfirmButton(ArrayList<String> selectedImages) {
		if (selectedImages!=null&&selectedImages.size()>0) {
			int size = selectedImages.size();
			confirmButton.setEnabled(true);
			confirmButton.setText(getString(R.string.select_image_finish,getString(R.string.mmia_confirm),size,maxSelectCount));
		} else {
			confirmButton.setText(R.string.mmia_confirm);
			confirmButton.setEnabled(false);
		}
	}

	@Override
	public void onImageSelected(String path) {
		// A path that is already selected is not added again.
		if (!selectedImages.contains(path))
			selectedImages.add(path);
		updateConfirmButton(selectedImages);
	}

	@Override
	public void onImageDeselected(String path) {
		if (selectedImages.contains(path))
			selectedImages.remove(path);
		updateConfirmButton(selectedImages);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The returned list is read from "mselectimages"; for a camera shot its first element
		// becomes the photo to scan.
		if (requestCode==200) {
			ArrayList<String> tempArray = data.getStringArrayListExtra("mselectimages");
			boolean isFromCamera = data.getBooleanExtra("fromcamera", false);
			if(isFromCamera)
				cameraImagePath=tempArray.get(0);
			if (resultCode == RESULT_OK) {
				returnResult(tempArray);
			} else if(resultCode == RESULT_CANCELED && !isFromCamera){
				selectedImages = tempArray;
				updateConfirmButton(selectedImages);
				imageFragment.setSelectedPaths(selectedImages);
			}
		}
		// Finishes with the current selection plus the byte array returned under "targetByte".
		if (requestCode==201&&resultCode == RESULT_OK) {
			Intent intent = new Intent();
			byte[] targetByte=data.getByteArrayExtra("targetByte");
			intent.putStringArrayListExtra("select_result", selectedImages);
			intent.putExtra("targetByte", targetByte);
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_to_bottom);
		}
	}
	
	@Override
	public void onBackPressed() {
		scanCameraImage();
		setResult(0);// 回退
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_to_bottom);
	}

	public void scanCameraImage() {
		// The scan broadcast adds the new photo file to the device's media index.
		if(!TextUtils.isEmpty(cameraImagePath)){
			File original = new File(cameraImagePath);
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			intent.setData(Uri.fromFile(original));
			sendBroadcast(intent);
		}
	}

	public void returnResult(ArrayList<String> selectedImages) {
		scanCameraImage();
		// A null or empty list finishes as a cancel instead of returning an empty result.
		if(selectedImages!=null && selectedImages.size()>0){
			Intent resultIntent = new Intent();
			resultIntent.putStringArrayListExtra("select_result", selectedImages);
			setResult(RESULT_OK, resultIntent);
		}else{
			setResult(0);// 回退
		}
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.activity_out_to_bottom);
	}
}
