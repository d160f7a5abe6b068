/*
 * Touch listener built with the about activity; its only method reports each touch event as
 * handled.
 */
package com.brataren.client.activity.user;

import android.view.MotionEvent;
import android.view.View;

/**
 * 阻止试图层的点击触碰事件穿透的触控监听器
 */
class AboutTouchBlocker implements android.view.View.OnTouchListener {

	final AboutActivity activity;

	AboutTouchBlocker(AboutActivity aboutActivity) {
		activity = aboutActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true marks the event consumed, so touch dispatch stops at this view and
		// nothing beneath it receives the touch.
		return true;
	}

}
