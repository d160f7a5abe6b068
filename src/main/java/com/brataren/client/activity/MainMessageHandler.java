package com.brataren.client.activity;

import android.os.Handler;
import android.os.Message;

class MainMessageHandler extends Handler{
	final BaseActivity2 activity;
	
	MainMessageHandler(BaseActivity2 activity){
		super();
		this.activity = activity;
	}
	
	/**
	 * Codes 0, 1, 2 and 4 each map to a callback; others are ignored. A network error also starts
	 * watching connectivity for a retry. Replies (0) go to onMessageUpdated, where the subclasses
	 * parse them; the subclasses' own UI messages (4, e.g. upload progress) go to onMessageLoaded.
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.onMessageUpdated(msg);
			break;
		case 1:
			activity.onLoadingFailed(msg);
			break;
		case 2:
			if (activity.isFinishing()) {
				break;
			}
			activity.onNetworkError(msg);
			activity.registerConnectivityReceiver();
			break;
		case 4:
			activity.onMessageLoaded(msg);
			break;
		}
	}
}
