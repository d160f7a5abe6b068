/*
 * Runs a scheduled suggestion lookup only if the query it captured still matches what the activity
 * holds as its keyword.
 */
package com.brataren.client.activity;

class SearchDelayedQueryRunnable implements Runnable {

    final NewSearchActivity activity;
    String query;

    public SearchDelayedQueryRunnable(NewSearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        // Drops stale queries. A runnable for "ab" finds keyword "abc" after more typing and posts
        // nothing. A match posts message 1 carrying the query.
        if (query != null && query.equals(activity.keyword)) {
            activity.eventHandler.sendMessage(activity.eventHandler.obtainMessage(1, query));
        }
    }
}
