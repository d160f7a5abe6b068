/*
 * Click handler that raises the soft keyboard for the publish title field and moves focus into it.
 * It turns on focusability in both normal and touch modes before requesting focus.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PublishInputFocusListener implements View.OnClickListener {

    final PerPublishHomePageActivity activity;

    PublishInputFocusListener(PerPublishHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The input method manager is taken from the title field's own context. The keyboard
        // request is issued before the field becomes focusable and takes focus.
        InputMethodManager imm = (InputMethodManager) activity.titleEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.titleEdit, 0);
        activity.titleEdit.setFocusable(true);
        activity.titleEdit.setFocusableInTouchMode(true);
        activity.titleEdit.requestFocus();
        activity.titleEdit.findFocus();
    }
}
