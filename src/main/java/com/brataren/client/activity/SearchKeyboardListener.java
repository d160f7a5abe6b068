/*
 * Keeps the search field and top bar in step with keyboard visibility. State -3 focuses the field
 * and hides viewtop, and -2 unfocuses it and shows viewtop. Other states are ignored.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.client.R;
import com.brataren.widget.KeyboardStateListener;

class SearchKeyboardListener implements KeyboardStateListener {

    final NewSearchActivity activity;

    SearchKeyboardListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        switch (state) {
            // keyboard hidden
            case -2: {
                activity.keyboardShown = false;
                // Making the field unfocusable before clearFocus stops it from taking focus back
                // once the keyboard is gone.
                activity.editText.setFocusable(false);
                activity.editText.clearFocus();
                activity.viewtop.setVisibility(View.VISIBLE);
                // If keyboardDismissed is set, hiding the keyboard closes the whole search screen
                // with a slide-down exit.
                if (activity.keyboardDismissed) {
                    activity.finish();
                    activity.overridePendingTransition(android.R.anim.fade_in, R.anim.long_slide_down_out);
                }
                break;
            }
            // keyboard shown
            case -3: {
                activity.keyboardShown = true;
                activity.editText.setFocusable(true);
                activity.editText.setFocusableInTouchMode(true);
                activity.editText.requestFocus();
                activity.viewtop.setVisibility(View.GONE);
                break;
            }
        }
    }
}
