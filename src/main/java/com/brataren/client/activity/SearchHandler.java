/*
 * Main-thread handler for the search screen. Message 1, carrying a query string, becomes a
 * suggestion request.
 */
package com.brataren.client.activity;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {

    final NewSearchActivity activity;

    SearchHandler(NewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                String queryString = (String) msg.obj;
                // Suggestions are requested only while searchEnabled is false. Other what values
                // are ignored.
                if (!activity.searchEnabled) {
                    activity.requestSuggestions(queryString);
                }
                break;
            }
        }
    }
}
