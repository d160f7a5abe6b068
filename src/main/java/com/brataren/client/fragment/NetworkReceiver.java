/*
 * Connectivity broadcast receiver for a BaseFragment: once the mobile or Wi-Fi network reports
 * connected, it calls onNetworkRestored and unregisters itself, so each registration fires at most
 * once.
 */
package com.brataren.client.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkReceiver extends BroadcastReceiver {
    final BaseFragment owner;

    NetworkReceiver(BaseFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Uses the owner's stored activity, so this needs the fragment still attached.
            ConnectivityManager cm = (ConnectivityManager) owner.activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // either network type may be absent on a device
            if ((mobileNetworkInfo != null && mobileNetworkInfo.isConnected())
                    || (wifiNetworkInfo != null && wifiNetworkInfo.isConnected())) {
                owner.onNetworkRestored();
                // Unregistering also nulls the owner's field, letting the next failed request
                // register afresh.
                owner.unregisterConnectivityReceiver();
            }
        }
    }
}
