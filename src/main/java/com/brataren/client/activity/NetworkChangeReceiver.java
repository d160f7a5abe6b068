/*
 * Broadcast receiver that waits for connectivity to return. When a connectivity change shows
 * mobile or wifi connected, it notifies the activity through onNetworkRestored and then has the
 * activity unregister it. Later connectivity broadcasts therefore no longer reach it.
 */
package com.brataren.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkChangeReceiver extends BroadcastReceiver {

    final JsonSwipeBackActivity activity;

    NetworkChangeReceiver(JsonSwipeBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Devices without a mobile or wifi radio report null for that network type
            if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
                activity.onNetworkRestored();
                // Unregistering happens only after a connection is seen. Broadcasts that report no
                // connection leave the receiver registered to wait for the next change.
                activity.unregisterConnectivityReceiver();
            }
        }
    }
}
