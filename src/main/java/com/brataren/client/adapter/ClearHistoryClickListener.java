/*
 * Handles the clear-history button in the search keyword header, reaching the adapter's context
 * and listener through the header holder.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.util.AnalyticsEvents;

import com.umeng.analytics.MobclickAgent;

class ClearHistoryClickListener implements View.OnClickListener {
    final HeaderViewHolder headerHolder;

    /**
     * The adapter argument is not stored; headerHolder.adapter is used instead.
     */
    ClearHistoryClickListener(HeaderViewHolder holder, SearchKeywordAdapter adapter) {
        this.headerHolder = holder;
    }

    /**
     * Hides the clear area and reports the tap before calling the listener's
     * onClearHistory.
     */
    @Override
    public void onClick(View v) {
        headerHolder.clearLayout.setVisibility(View.GONE);
        MobclickAgent.onEvent(headerHolder.adapter.context, AnalyticsEvents.searchClearButton);
        headerHolder.adapter.listener.onClearHistory();
    }
}
