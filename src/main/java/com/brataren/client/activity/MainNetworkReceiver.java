/*
 * Watches connectivity for a BaseActivity2. Once the mobile or the wifi entry is present and
 * connected, it calls onRetry and then unregisterConnectivityReceiver. A missing entry counts as
 * disconnected.
 */
package com.brataren.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class MainNetworkReceiver extends BroadcastReceiver{
	final BaseActivity2 activity;
	
	MainNetworkReceiver(BaseActivity2 activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction() == "android.net.conn.CONNECTIVITY_CHANGE") {
			ConnectivityManager conMan = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobile = conMan.getNetworkInfo(0);
			NetworkInfo wifi = conMan.getNetworkInfo(1);
			if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
				activity.onRetry();
				activity.unregisterConnectivityReceiver();
			}
		}
	}
}
