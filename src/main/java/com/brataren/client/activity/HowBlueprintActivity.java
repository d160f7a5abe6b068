/*
 * A static help screen whose close icon and back button both finish it with a fade-in and
 * slide-down animation.
 */
package com.brataren.client.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.brataren.client.R;

public class HowBlueprintActivity extends JsonSwipeBackActivity {

	private ImageView closeButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_blueprint);

		closeButton = (ImageView) findViewById(R.id.txt_title_left);
		closeButton.setOnClickListener(new HowBlueprintClickListener(this));
	}

	@Override
	public void onBackPressed() {
		closeWithAnimation();
	}

	/**
	 * The animation override runs right after finish to replace the default exit transition.
	 */
	public void closeWithAnimation() {
		finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_down);
	}
}
