package com.brataren.client.adapter;

import android.view.View;

class KeywordDeleteClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;
    final int position;

    KeywordDeleteClickListener(SearchKeywordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * When only one keyword remains, hides the header's clear area, then removes the keyword at
     * position - 1, since keyword rows start at 1.
     */
    @Override
    public void onClick(View v) {
        if (adapter.keywords.size() == 1) {
            adapter.headerHolder.clearLayout.setVisibility(View.GONE);
        }
        adapter.listener.onHistoryKeywordRemoved(adapter.keywords.get(position - 1));
    }
}
