/*
 * Watches the answer input and uses only afterTextChanged. After each edit it copies the text to
 * answerText, warns at the length cap and enables publishing for any non-empty text.
 */
package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brataren.util.StringUtils;
import com.brataren.util.ToastUtils;

class PublishAnswerTextWatcher implements TextWatcher {

    final PublishAnswerActivity activity;

    PublishAnswerTextWatcher(PublishAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.answerText = s.toString();
        // The toast fires whenever an edit leaves exactly 5000 characters, for example typing the
        // 5000th character. At other lengths nothing is shown.
        if (StringUtils.isNotEmpty(activity.answerText)
                && activity.answerText.length() == 5000) {
            ToastUtils.showToast(activity.context, "最多输入5千字");
        }
        // An empty field disables publishing again, for example after deleting every character.
        if (StringUtils.isNotEmpty(activity.answerText)) {
            activity.publishEnabled = true;
        } else {
            activity.publishEnabled = false;
        }
        // This is called after publishEnabled is updated so the button redraws with the new value.
        activity.refreshPublishButton();
    }
}
