/*
 * Text watcher for PublishBlueprintActivity. Only afterTextChanged acts, so the button is
 * refreshed once per edit, after the new text is in place rather than while the change is still
 * under way.
 */
package com.brataren.client.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TitleTextWatcher implements TextWatcher {

    final PublishBlueprintActivity activity;

    TitleTextWatcher(PublishBlueprintActivity activity) {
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
        // The publish button follows the description (and the pictures) on every edit.
        activity.updatePublishButton();
    }
}
