/*
 * Sends the tapped history tag's keyword, stored as the view tag by addTag, to onKeywordSelected,
 * then records a hot-word analytics event.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.util.AnalyticsEvents;

import com.umeng.analytics.MobclickAgent;

class TagClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;

    TagClickListener(SearchKeywordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onKeywordSelected((String) v.getTag());
        MobclickAgent.onEvent(adapter.context, AnalyticsEvents.searchHotWord);
    }
}
