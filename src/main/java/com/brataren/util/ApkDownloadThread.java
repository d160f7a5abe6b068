/*
 * Downloads an APK over HTTP on its own thread, writes it to external storage under the owning
 * ApkUpdater's file name, and then asks that updater to install it. ApkUpdater.downloadApk creates
 * and starts it, and the static ApkUpdater.downloading flag is the state the two share with
 * callers.
 */
package com.brataren.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 联网下载APK的线程处理类
 * 
 */
class ApkDownloadThread extends Thread {

	final ApkUpdater updater;

	final String downloadUrl;

	ApkDownloadThread(ApkUpdater updater, String downloadUrl) {
		this.updater = updater;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public void run() {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(downloadUrl);
		InputStream is = null;
		FileOutputStream fileOutputStream = null;
		try {
			HttpResponse response = client.execute(get);
			int statusCode = response.getStatusLine().getStatusCode();
			// Any non-2xx status is turned into an IOException, so the catch block clears the
			// downloading flag and no install is attempted.
			if (statusCode < 200 || statusCode >= 300) {
				throw new IOException("HTTP status " + statusCode);
			}
			HttpEntity entity = response.getEntity();
			// 此文件的长度
			long length = entity.getContentLength();
			is = entity.getContent();
			if (is != null) {
				File file = new File(Environment.getExternalStorageDirectory(),
						updater.apkFileName);
				fileOutputStream = new FileOutputStream(file);

				byte[] buf = new byte[1024];
				int ch = -1;
				@SuppressWarnings("unused")
				int count = 0;
				// 循环读取流
				while ((ch = is.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, ch);
					count += ch;
					// Set once per chunk, so isDownloading stays false from thread start until the
					// first bytes arrive.
					ApkUpdater.downloading = true;
					Logger.error("下载中...");
				}

			}
			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			
			// Runs only after the stream is flushed and closed, so the installer sees the complete
			// file.
			updater.installApk();
			ApkUpdater.downloading = false;

		} catch (Exception e) {
			e.printStackTrace();
			ApkUpdater.downloading = false;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			client.getConnectionManager().shutdown();
		}
	}

}
