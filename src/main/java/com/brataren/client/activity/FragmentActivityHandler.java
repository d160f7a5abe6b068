/*
 * Routes BaseFragmentActivity messages by msg.what. Code 0 goes to handleData and 1 to
 * handleFailure. Code 2 goes to handleNetworkError and starts connectivity watching, unless the
 * activity is finishing. Any other code, 4 included, is ignored.
 */
package com.brataren.client.activity;

import android.os.Handler;
import android.os.Message;

class FragmentActivityHandler extends Handler{
	final BaseFragmentActivity activity;
	FragmentActivityHandler(BaseFragmentActivity activity){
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
			if (this.activity.isFinishing()) {
				break;
			}
			this.activity.handleNetworkError(msg);
			this.activity.registerConnectivityReceiver();
			break;
		}
	}
}
