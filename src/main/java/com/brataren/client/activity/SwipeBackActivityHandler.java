package com.brataren.client.activity;

import android.os.Handler;
import android.os.Message;

class SwipeBackActivityHandler extends Handler{
	final SwipeBackActivity activity;
	SwipeBackActivityHandler(SwipeBackActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Handles codes 0, 1, 2 and 4, an HTTP error status, as a failure. On 2 it also starts
		// watching connectivity for a retry.
		switch (msg.what) {
		case 0:
			this.activity.handleData(msg);
			break;
		case 4:
		case 1:
			this.activity.handleFailure(msg);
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
