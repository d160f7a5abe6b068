/*
 * Binds an activity's toolbar views by id and routes taps on them to one caller-supplied listener.
 * The constructor looks the views up immediately, so the activity's content view must already
 * contain these ids. setTitle, setRightText and the getters then act on the cached views.
 */
package com.brataren.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;

public class ToolbarHolder {
	private Activity activity;
	
	private View.OnClickListener clickListener;
	
	private TextView titleText;
	
	private View titleLayout;
	
	private ImageView leftImage;
	
	private ImageView rightImage;
	
	private TextView rightText;
	
	private View rightLayout;
	
	public ToolbarHolder(Activity act, View.OnClickListener listener) {
		activity = act;
		clickListener = listener;
		
		titleText = (TextView) act.findViewById(R.id.title_text);
		titleLayout = act.findViewById(R.id.title_layout);
		leftImage = (ImageView) act.findViewById(R.id.left_image);
		rightImage = (ImageView) act.findViewById(R.id.right_image);
		// The same listener serves the right image, the right text and the left image, so it must
		// tell them apart by view. The title and right layouts get no listener here.
		rightImage.setOnClickListener(listener);
		rightText = (TextView) act.findViewById(R.id.right_text);
		rightLayout = act.findViewById(R.id.right_layout);
		rightText.setOnClickListener(listener);
		leftImage.setOnClickListener(listener);
		
	}
	
	public void setTitle(String text) {
		titleText.setText(text);
	}

	public TextView getRightText() {
		return rightText;
	}

	public void setRightText(String text) {
		rightText.setText(text);
	}
	
	public View getRightLayout() {
		return rightLayout;
	}
	
	public View getTitleLayout() {
		return titleLayout;
	}
	
	public ImageView getRightImage() {
		return rightImage;
	}
}
