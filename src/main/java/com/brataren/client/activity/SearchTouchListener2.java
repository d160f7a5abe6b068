/*
 * Hides the soft keyboard on any touch of the attached view, and returns false so scrolls and
 * clicks still go through.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener2 implements View.OnTouchListener {

    final SearchActivity activity;

    SearchTouchListener2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }
}
