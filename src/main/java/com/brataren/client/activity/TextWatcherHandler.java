package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the comment input. The screen has no view that follows the text: sendComment reads
 * inputEdit and checks it when the user sends.
 */
class TextWatcherHandler implements TextWatcher {

    final CommentSendActivity activity;

    TextWatcherHandler(CommentSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
