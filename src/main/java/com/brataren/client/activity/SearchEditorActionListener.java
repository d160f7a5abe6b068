/*
 * Handles the keyboard's search action on the search screen. It opens results for the trimmed
 * keyword after hiding the keyboard and logging the search.
 */
package com.brataren.client.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final NewSearchActivity activity;

    SearchEditorActionListener(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every search action is consumed with true, even when the field is blank. Other actions
        // return false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = activity.editText.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                activity.hideKeyboard();
                activity.editText.clearFocus();
                MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.searchKeyWord);
                activity.startSearchResult(keyword.trim());
            }
            return true;
        }
        return false;
    }
}
