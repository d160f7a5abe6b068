/*
 * Receives delayed searches that SearchRunnable posts as message 1 with the keyword. It forwards
 * non-empty keywords to SearchSuggestionFragment.requestSuggestions on this handler's thread and
 * ignores other message codes.
 */
package com.brataren.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class SuggestionHandler extends Handler {

    final SearchSuggestionFragment fragment;

    SuggestionHandler(SearchSuggestionFragment searchSuggestionFragment) {
          fragment = searchSuggestionFragment;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                String query = (String) msg.obj;
                if (!TextUtils.isEmpty(query)) {
                    fragment.requestSuggestions(query);
                }
                break;

            }
        }
    }
}
