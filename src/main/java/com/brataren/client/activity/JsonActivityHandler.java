/*
 * Dispatches JsonSwipeBackActivity messages by msg.what: 0 to handleData, 1 to handleFailure, 4 to
 * handleServerError, and 2 to handleNetworkError plus connectivity watching, which is skipped when
 * the activity is finishing; other codes are dropped.
 */
package com.brataren.client.activity;

import android.os.Handler;
import android.os.Message;

class JsonActivityHandler extends Handler{
	final JsonSwipeBackActivity activity;
	JsonActivityHandler(JsonSwipeBackActivity activity){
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
		case 4:
			this.activity.handleServerError(msg);
			break;
		case 2:
			if (this.activity.isFinishing()) {
				break;
			}
			this.activity.handleNetworkError(msg);
			this.activity.registerConnectivityReceiver();
			break;
		}
	}
}
