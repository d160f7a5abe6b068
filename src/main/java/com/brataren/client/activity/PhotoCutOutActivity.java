/*
 * Lets the user crop a photo whose path arrives in the filepath extra. onCreate binds the crop
 * layout and buttons, then reads the path. It loads a compressed bitmap, rotates it upright
 * according to its EXIF orientation, and places it in the crop layout. Finally it attaches the
 * cancel and confirm listeners, which receive this activity. onDestroy recycles the bitmaps held
 * in fields, and compressBitmap encodes a bitmap as JPEG under a size limit.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brataren.client.R;
import com.brataren.util.BitmapUtils;
import com.brataren.widget.ClipImageLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片裁剪页
 */
public class PhotoCutOutActivity extends BaseActivity2 {

	ClipImageLayout clipLayout;
	private Bitmap sourceBitmap;
	private String filePath;
	private View confirmButton;
	private ImageView cancelButton;
	Intent intent;
	Bitmap croppedBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photocutout);
		
		initViews();
		// Must run before loadImage, which depends on filePath being set.
		readIntentExtras();
		loadImage();
		setListeners();
	}

	/**
	 * 创建裁剪控件(源图)
	 */
	public void initViews() {
		clipLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
		confirmButton = findViewById(R.id.finish);
		cancelButton = (ImageView) findViewById(R.id.back);
	}

	/**
	 * 加载文件地址
	 */
	public void readIntentExtras() {
		intent = getIntent();
		filePath = intent.getStringExtra("filepath");
	}

	/**
	 * 加载源图(旋转、压缩）
	 */
	public void loadImage() {
		// Without a path only a toast is shown, and the crop layout stays empty.
		if (filePath == null) {
			Toast.makeText(getApplicationContext(), "图片加载失败", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Check orientation of the photo
			int theta = readExifOrientation(filePath);
			if (theta != 0) {
				sourceBitmap = rotateBitmap(
						BitmapUtils.loadCompressedBitmap(filePath), theta);
			} else {
				sourceBitmap = BitmapUtils.loadCompressedBitmap(filePath);
			}
			clipLayout.setImageView(sourceBitmap);
		}
	}

	/**
	 * 按钮行为监听
	 */
	public void setListeners() {
		cancelButton.setOnClickListener(new PhotoCutOutCancelListener(this));
		confirmButton.setOnClickListener(new PhotoCutOutConfirmListener(this));
	}

	/**
	 * 读取照片方向(- 旋转角度）
	 * 
	 * @param imagePath
	 *            源图路径
	 * @return 角度
	 */
	public static int readExifOrientation(String imagePath) {
		// Stays 0 in several cases: when the file cannot be read, when the tag is missing
		// (ORIENTATION_NORMAL is the fallback), or for any orientation other than the three plain
		// rotations, such as mirrored ones.
		int degree = 0;
		ExifInterface exif = null;

		try {
			exif = new ExifInterface(imagePath);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (exif != null) {
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		}
		return degree;
	}

	/**
	 * 旋转图片
	 * 
	 * @param src
	 *            源图
	 * @param theta
	 *            旋转度
	 * @return 结果图
	 */
	public static Bitmap rotateBitmap(Bitmap src, int theta) {
		Matrix m = new Matrix();
		// createBitmap sizes the result to the rotated bounds, so a 4000 x 3000 source turned 90
		// degrees comes out 3000 x 4000.
		m.postRotate(theta);
		// The final true enables bilinear filtering while the matrix is applied.
		Bitmap res = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), m, true);
		return res;
	}

	/**
	 * Discard all results
	 */
	@Override
	public void onBackPressed() {
		// Returns the launching intent unchanged with RESULT_CANCELED, so the caller receives no
		// cropped image.
		setResult(RESULT_CANCELED, intent); //不接受任何结果，直接返回
		finish();
		overridePendingTransition(android.R.anim.fade_in,
				R.anim.slide_x_out_to_left);
	}

	/**
	 * 计划释放所有内存
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each bitmap is recycled only once and then nulled, so a second pass finds nothing to
		// free.
		if (sourceBitmap != null) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
		if (croppedBitmap != null) {
			croppedBitmap.recycle();
			croppedBitmap = null;
		}
		// Only requests a collection after the recycle calls, and the VM may ignore the request.
		System.gc();
	}

	/**
	 * 压缩图片至不超过 100KB
	 * 
	 * @param image
	 *            源图
	 * @return 压缩后的 JPEG 数据
	 */
	byte[] compressBitmap(Bitmap image) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, os);
		int options = 100;
		// Quality drops by 10 from 100 until the size is under 101 KB or quality reaches 0.
		// Integer division lets 103,423 bytes pass, since it counts as 100 KB.
		while (os.toByteArray().length / 1024 > 100 && options > 0) {
			options -= 10;
			// The stream is reset so each size check measures only the newest encoding, not
			// earlier attempts appended to it.
			os.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, os);
		}
		// If quality 0 is reached, that encoding is returned even when it still exceeds the limit.
		return os.toByteArray();
	}
}
