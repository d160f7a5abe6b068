/*
 * Dispatches messages for a BaseActivity by msg.what: 0 goes to handleData, 1 to handleFailure, 2
 * to handleNetworkError plus connectivity watching, and 4 to handleServerError; any other code is
 * dropped.
 */
package com.brataren.client.activity;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler{
	final BaseActivity activity;
	BaseActivityHandler(BaseActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.handleData(msg);
			break;
		case 1:
			this.activity.handleFailure(msg);
			break;
		case 2:
			// A closing activity gets no toast and registers no receiver.
			if (this.activity.isFinishing()) {
				break;
			}
			this.activity.handleNetworkError(msg);
			this.activity.registerConnectivityReceiver();
			// no break: also runs the server error callback
		case 4:
			this.activity.handleServerError(msg);
			break;
		}
	}
}
