/*
 * Shows or hides the ll_parent layout found in an activity or a parent view, and tracks its
 * visibility in isShowing. While shown, the container consumes the touches that reach it, so they
 * don't pass to views behind it.
 */
package com.brataren.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import com.brataren.client.R;

public class OverlayPanel {

    public LinearLayout container;
    public boolean isShowing = false;
    public Activity activity;
    public View view;

    public OverlayPanel(Activity context) {
        activity = context;
        container = (LinearLayout) activity.findViewById(R.id.ll_parent);
    }

    public OverlayPanel(View parentView) {
        view = parentView;
        container = (LinearLayout) parentView.findViewById(R.id.ll_parent);
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
        isShowing = true;
        // The touch listener is set again on each show and stays after hide; a GONE view gets no
        // touches anyway.
        container.setOnTouchListener(new TouchInterceptListener(this));
    }

    public void hide() {
        container.setVisibility(View.GONE);
        isShowing = false;
    }

    /** Same as hide(); callers that hold the panel as a loading dialog dismiss it. */
    public void dismiss() {
        // Callers holding the panel as a loading dialog dismiss it through here.
        hide();
    }
}
