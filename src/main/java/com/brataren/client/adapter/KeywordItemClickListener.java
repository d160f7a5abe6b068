/*
 * Selects a search keyword row on tap and reports it to analytics.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.util.AnalyticsEvents;

import com.umeng.analytics.MobclickAgent;

class KeywordItemClickListener implements View.OnClickListener {
    final KeywordViewHolder keywordHolder;
    final SearchKeywordAdapter adapter;

    KeywordItemClickListener(KeywordViewHolder holder, SearchKeywordAdapter adapter) {
        this.keywordHolder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time. The range check skips the header at 0 and the footer
        // at keywords.size() + 1, so position 1 maps to keywords.get(0).
        int position = keywordHolder.getLayoutPosition();

        if (position > 0 && position <= keywordHolder.adapter.keywords.size()) {
            MobclickAgent.onEvent(keywordHolder.adapter.context, AnalyticsEvents.searchHistoryWord);
            keywordHolder.adapter.listener.onKeywordSelected(keywordHolder.adapter.keywords.get(position - 1));
        }
    }
}
