/*
 * Tracks the publish title as the user types. It stores the trimmed text and its validity on the
 * activity and refreshes the publish button after every change.
 */
package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PublishTitleTextWatcher implements TextWatcher {

    final PerPublishHomePageActivity activity;

    PublishTitleTextWatcher(PerPublishHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads from titleEdit rather than s and trims the text, so "  a " is stored as "a".
        String newTitle = activity.titleEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(newTitle)) {
            // 清除错误提示
            activity.titleErrorView.setVisibility(View.GONE);
            activity.title = newTitle;
            activity.titleValid = true;
        } else {
            activity.title = newTitle;
            activity.titleValid = false;
        }
        // Called in both branches, so the button always reflects the latest titleValid.
        activity.updatePublishButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
