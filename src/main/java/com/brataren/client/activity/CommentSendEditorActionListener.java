/*
 * Sends the comment when the keyboard's Send action fires and no load is running, and returns true
 * to mark the action handled. Any other action, or Send during a load, returns false so the
 * default handling applies.
 */
package com.brataren.client.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CommentSendEditorActionListener implements TextView.OnEditorActionListener {

    final CommentSendActivity activity;

    CommentSendEditorActionListener(CommentSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND && activity.loadState != LoadState.loading) {
            activity.sendComment();
            return true;
        }
        return false;
    }
}
