/*
 * Touch handler for the search screen that drops focus from the search field and hides the
 * keyboard. It returns false so the touched view still handles the event.
 */
package com.brataren.client.activity;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {

    final NewSearchActivity activity;

    SearchTouchListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.editText.clearFocus();
        activity.hideKeyboard();
        return false;
    }
}
