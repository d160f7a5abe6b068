/*
 * Routes replies by what to the owning fragment: 0 to handleMessage, 1 to onRequestError, 2 to
 * onRequestFailed; other values are ignored.
 */
package com.brataren.client.fragment;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    final BaseFragment owner;

    MessageHandler(BaseFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                owner.handleMessage(msg);
                break;
            case 1:
                owner.onRequestError(msg);
                break;
            case 2:
                owner.onRequestFailed(msg);
                // After the failure toast, starts watching connectivity so onNetworkRestored can
                // fire later.
                owner.registerConnectivityReceiver();
                break;
        }
    }
}
