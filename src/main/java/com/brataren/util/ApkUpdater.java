/*
 * Starts background APK downloads and hands the finished file to the system package installer. The
 * download thread writes to apkFileName on external storage and then calls installApk. installApk
 * opens the installer only when the file passes isSignedAsInstalledApp.
 */
package com.brataren.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

public class ApkUpdater {
	
	private Context context;
	
	String apkFileName = "MMia.apk";
	
	static boolean downloading = false;
	
	public ApkUpdater(Context ctx) {
		context = ctx;
	}
	
	public static boolean isDownloading() {
		return downloading;
	}
	
	public void downloadApk(String url) {
		new ApkDownloadThread(this, url).start(); 
	}
	
	public void installApk() {
		Intent install = new Intent(Intent.ACTION_VIEW);
		File apk = new File(Environment.getExternalStorageDirectory(), apkFileName);
		if (!isSignedAsInstalledApp(apk)) {
			return;
		}
		install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(install);
	}
	
	/**
	 * Accepts the archive only if it parses, carries signatures, has this app's package name, and
	 * has a signature array equal to the installed app's. Any other outcome, including a lookup
	 * error, yields false, so installApk quietly does nothing.
	 */
	private boolean isSignedAsInstalledApp(File apk) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
}
