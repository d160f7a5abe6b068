/*
 * Handles a tap on a default search result card: reads the SearchResult that SearchResultAdapter
 * stored as the view's tag, logs a searchResultListItem analytics event with its source id and
 * title, then opens ContentDetailActivity for type 0 or OctoberBrandListActivity for any other
 * type, both keyed by the source id, with a slide-in transition.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.bean.SearchResult;
import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.activity.OctoberBrandListActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultViewHolder holder;
    final SearchResultAdapter adapter;

    SearchResultClickListener(SearchResultViewHolder holder, SearchResultAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        SearchResult item = (SearchResult) v.getTag();

        Map<String, String> m = new HashMap<String, String>();
        // The id is turned into text because the event map holds only strings.
        m.put("sourceId", item.getSourceId() + "");
        m.put("title", item.getTitle());
        MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.searchResultListItem, m);

        Intent i = new Intent();
        if (item.getType() == 0) {
            i.setClass(holder.adapter.context, ContentDetailActivity.class);
            i.putExtra("id", item.getSourceId());
        }
        else {
            i.setClass(holder.adapter.context, OctoberBrandListActivity.class);
            i.putExtra("brandId", item.getSourceId());
        }
        // The adapter's context is cast to Activity for the transition, so the adapter must be
        // built with one.
        holder.adapter.context.startActivity(i);
        ((Activity) holder.adapter.context).overridePendingTransition(
                R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }
}
