/*
 * When its delay ends, posts its keyword to the fragment's searchHandler as message 1, unless
 * searchCleared is set by then.
 */
package com.brataren.client.fragment;

class SearchRunnable implements   Runnable {
    final SearchSuggestionFragment fragment;
    String  keyword;
    public SearchRunnable(SearchSuggestionFragment searchSuggestionFragment, String s) {
        fragment = searchSuggestionFragment;
        keyword=s;
    }

    @Override
    public void run() {
        if(!fragment.searchCleared) {
            fragment.searchHandler.sendMessage(fragment.searchHandler.obtainMessage(1, keyword));
        }
    }
}
