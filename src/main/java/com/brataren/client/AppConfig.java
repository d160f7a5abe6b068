package com.brataren.client;

import android.os.Environment;

import com.brataren.util.FileUtils;

/**
 * 共享参数
 *
 */
public class AppConfig {

	/** 应用包名 */
	public static final String packageName = AppConfig.class.getPackage().getName();

	public static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static final String headPictureDir = externalStorageDir + "/MmiaProject/headpicture/camera";
	public static String apiBase; // 接口地址
	public static String screenImageDir;
	public static String screenImageFile;
	public static String cdnBase; // cdn图片地址

	public static long longPressVibrateMillis;

	static {
		apiBase = "http://192.168.1.160/Api";

		screenImageDir = FileUtils.getSdCardPath() + "/MMIA/ScreenImage";
		screenImageFile = "/Screen_1.png";

		cdnBase = "http://cdn1.example/";

		longPressVibrateMillis = 50;
	}

	/** 接口地址 in force: the system property brataren.api (http://127.0.0.1:8080/Api) if set, else apiBase */
	public static String getApiBase() {
		return System.getProperty("brataren.api", apiBase);
	}

	/**
	 * scheme://host:port/ of getApiBase(). That server takes the image uploads and serves each one
	 * back at this root + its key.
	 */
	public static String getServerRoot() {
		return getApiBase().replaceFirst("^(\\w+://[^/]+).*$", "$1/");
	}

}
