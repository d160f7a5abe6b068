/*
 * Handles the Search key in the grid's search box. It trims the text into activity.keyword and, if
 * that is not empty, hides the keyboard and opens CommonSearchResultActivity with the keyword and
 * parentId.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brataren.client.R;

class CommonGridSearchEditorListener implements TextView.OnEditorActionListener {

    final CommonGridActivity activity;

    CommonGridSearchEditorListener(CommonGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is stored even when empty, which overwrites any earlier keyword on the
            // activity.
            activity.keyword = activity.searchEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(activity.keyword)) {
                activity.hideKeyboard();

                Intent intent = new Intent(activity, CommonSearchResultActivity.class);
                intent.putExtra("keyword", activity.keyword);
                intent.putExtra("parentId", activity.parentId);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
            }
            // Search counts as handled even for blank text, so the keyboard's default action does
            // not run. Other actions return false.
            return true;
        }
        return false;
    }
}
