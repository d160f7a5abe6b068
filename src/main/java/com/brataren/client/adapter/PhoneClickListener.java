/*
 * Opens the phone dialer with the number shown in one address row, then sets a slide-in transition
 * on the hosting activity.
 */
package com.brataren.client.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;

class PhoneClickListener implements View.OnClickListener {
	final ProductDetailAdapter2 adapter;
	final TextView phoneView;

	PhoneClickListener(ProductDetailAdapter2 adapter, TextView r) {
		super();
		this.adapter = adapter;
		this.phoneView = r;
	}
	
	@Override
	public void onClick(View v) {
		// The number is read from the text view when the click happens, so it is whatever the
		// adapter last set there.
		String phoneNumber = phoneView.getText().toString();
		Intent intent = new Intent(
				Intent.ACTION_DIAL, Uri
						.parse("tel:"
								+ phoneNumber));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// ACTION_DIAL fills in the dialer without placing the call. The cast on the next line
		// needs the context to be a ContentDetailActivity.
		adapter.context.startActivity(intent);
		((ContentDetailActivity)adapter.context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out); //淡入淡出动画
	}
	
}
