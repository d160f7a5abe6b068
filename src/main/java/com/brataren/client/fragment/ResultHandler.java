/*
 * Receives queries that SearchDelayTask posts as message 1, with the query string as obj, and
 * passes each to loadSuggestions on this handler's thread.
 */
package com.brataren.client.fragment;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    final BrandHomeFragment host;

    ResultHandler(BrandHomeFragment fragment) {
        host = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String text = (String)msg.obj;
                host.loadSuggestions(text);
                break;

            default:
                break;

        }
    }
}
