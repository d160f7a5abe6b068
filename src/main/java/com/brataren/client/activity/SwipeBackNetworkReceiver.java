/*
 * Watches connectivity for a SwipeBackActivity. When the mobile entry is present and connected, or
 * the wifi entry is connected, it calls onNetworkRestored and then unregisterConnectivityReceiver.
 * That clears the activity's field, ready for the next network error.
 */
package com.brataren.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class SwipeBackNetworkReceiver extends BroadcastReceiver{
	final SwipeBackActivity activity;
	
	SwipeBackNetworkReceiver(SwipeBackActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction() == "android.net.conn.CONNECTIVITY_CHANGE") {
			ConnectivityManager conMan = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobile = conMan.getNetworkInfo(0);
			NetworkInfo wifi = conMan.getNetworkInfo(1);
			if ((mobile != null && mobile.isConnected()) || wifi.isConnected()) {
				this.activity.onNetworkRestored();
				this.activity.unregisterConnectivityReceiver();
			}
		}
	}
}
