/*
 * Handles a tap on a video search result: reads the SearchResult stored as the clicked view's tag,
 * logs a searchResultListItem analytics event with its source id and title, then starts
 * VideoDetailActivity for a result with request code 1002 and a slide-in transition.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.bean.SearchResult;
import com.brataren.client.R;
import com.brataren.client.activity.NewSearchResultActivity;
import com.brataren.client.activity.VideoDetailActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class VideoResultClickListener implements View.OnClickListener {
    final VideoResultViewHolder holder;
    final SearchResultAdapter adapter;

    VideoResultClickListener(VideoResultViewHolder holder, SearchResultAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SearchResult item = (SearchResult) v.getTag();

        Map<String, String> m = new HashMap<String, String>();
        m.put("sourceId", item.getSourceId() + "");
        m.put("title", item.getTitle());
        MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.searchResultListItem, m);

        Intent i = new Intent();
        // Every video result opens the same detail screen, keyed only by its source id.
        i.setClass(holder.adapter.context, VideoDetailActivity.class);
        // A NewSearchResultActivity gets its currentPage and productPage set before launch, and the
        // result of request 1002 returns to it; any other host just opens the video.
        i.putExtra("id", item.getSourceId());
        // Before launch the host records the opened video's source id and the holder's layout
        // position in openedVideoId and openedVideoPosition.
        if (holder.adapter.context instanceof NewSearchResultActivity) {
            ((NewSearchResultActivity) holder.adapter.context).openedVideoId = item.getSourceId();
            ((NewSearchResultActivity) holder.adapter.context).openedVideoPosition = holder.getLayoutPosition();
        }
        ((Activity) holder.adapter.context).startActivityForResult(i, 1002);

        ((Activity) holder.adapter.context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }
}
