/*
 * Shows the image at the path passed in the "filepath" extra inside a ClipImageLayout, decoded at
 * reduced size, and on confirm returns the clipped region as JPEG bytes of roughly 100 KB or less.
 * onCreate binds the layout, reads the extra and then loads the image, in that order, because
 * loadImage needs both. The result goes back in the same intent that started the activity, under
 * "targetByte". Both bitmaps are recycled in onDestroy.
 */
package com.brataren.client.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.brataren.client.R;
import com.brataren.client.activity.JsonSwipeBackActivity;
import com.brataren.widget.ClipImageLayout;

import java.io.ByteArrayOutputStream;

public class CutOutPicActivity extends JsonSwipeBackActivity {

	private ClipImageLayout clipLayout;
	private String filePath;
	/**
	 * Kept from readIntentExtras so iv_confirm can return the result in the launching intent,
	 * which still carries "filepath".
	 */
	private Intent intent;
	private Bitmap sourceBitmap, resultBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cutoutpic);
		initViews();
		readIntentExtras();
		loadImage();
	}

	public void initViews() {
		clipLayout = (ClipImageLayout) findViewById(R.id.cutoutpic_layout);
	}

	public void back(View v) {
		finish();
	}

	public void readIntentExtras() {
		intent = getIntent();
		filePath = intent.getStringExtra("filepath");
	}

	public void loadImage() {
		// A null path, such as a gallery item whose file path could not be resolved, leaves the
		// layout empty and only shows a short toast.
		if (filePath == null) {
			Toast.makeText(getApplicationContext(), "图片加载失败",
					Toast.LENGTH_SHORT).show();
		} else {
			sourceBitmap = decodeSampledBitmap(filePath);
			clipLayout.setImageView(sourceBitmap);
		}
	}

	public void iv_cancle(View v) {
		finish();
	}

	/**
	 * Clips, compresses and returns RESULT_OK. EditHeadPicActivity reads "targetByte" under
	 * request code 600 and uploads it.
	 */
	public void iv_confirm(View v) {
		resultBitmap = clipLayout.getClippedBitmap();
		byte[] data = compressToBytes(resultBitmap);
		intent.putExtra("targetByte", data);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (sourceBitmap != null) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
		if (resultBitmap != null) {
			resultBitmap.recycle();
			resultBitmap = null;
		}
	}

	private byte[] compressToBytes(final Bitmap bitmap) {
		int quality = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		// Integer division means the loop runs only while the JPEG is at least 101 KB (103424
		// bytes). At 103423 bytes the quotient is 100 and the loop stops. Quality steps 100, 90,
		// ... 0, so there are at most ten re-encodes, and at quality 0 the last output is returned
		// whatever its size.
		while (baos.toByteArray().length / 1024 > 100 && quality > 0) {
			baos.reset();// 重置baos即清空baos
			quality -= 10;// 每次都减少10
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

		}
		return baos.toByteArray();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	// Reads the image bounds first, then decodes with a sample size that fits 480x800
	private Bitmap decodeSampledBitmap(String pathName) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass only fills outWidth and outHeight without allocating pixels, and the flag must
		// be cleared before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inJustDecodeBounds = false;
		int widthSample = 1;
		int heightSample = 1;
		// Only the longer side is checked. A 1920x1080 image gives 1920/480 = 4, and a 1080x1920
		// one gives (int) 2.4 = 2. Square images take the width branch.
		if (options.outWidth >= options.outHeight
				&& options.outWidth > 480.0F) {
			widthSample = (int) (options.outWidth / 480.0F);
		} else if (options.outWidth < options.outHeight
				&& options.outHeight > 800.0F) {
			heightSample = (int) (options.outHeight / 800.0F);
		}

		int sampleSize = widthSample > heightSample ? widthSample
				: heightSample;
		options.inSampleSize = (sampleSize > 0 ? sampleSize : 1);
		// With a sample size of 4, a 1920x1080 image decodes at 480x270.
		return BitmapFactory.decodeFile(pathName, options);
	}
}
