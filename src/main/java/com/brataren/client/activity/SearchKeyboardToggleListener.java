/*
 * Toggles the soft keyboard when clicked. It shows the keyboard if hidden and hides it if shown,
 * and HIDE_NOT_ALWAYS keeps a forced keyboard up.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyboardToggleListener implements View.OnClickListener {
    final NewSearchActivity activity;

    SearchKeyboardToggleListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
