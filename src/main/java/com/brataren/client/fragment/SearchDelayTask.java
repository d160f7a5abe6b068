package com.brataren.client.fragment;

class SearchDelayTask implements Runnable {
    final BrandHomeFragment host;

    String query;

    public SearchDelayTask(BrandHomeFragment fragment, String text) {
        host = fragment;
        query = text;
    }

    /**
     * Runs on the pool; searchHandler moves the request onto its own thread.
     */
    public void run() {
        if (query != null) {
            host.searchHandler.sendMessage(host.searchHandler.obtainMessage(1, query));
        }
    }
}
