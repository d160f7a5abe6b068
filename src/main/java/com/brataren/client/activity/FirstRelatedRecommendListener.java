/*
 * Handles a tap on the related recommendation at index 1 of the brand page. It looks up that
 * entry, logs its title as an analytics event and asks the activity to open it.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.bean.RelativeRecommendation;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class FirstRelatedRecommendListener implements View.OnClickListener {
    final AboutBrandActivity activity;

    FirstRelatedRecommendListener(AboutBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> map = new HashMap<String, String>();
        RelativeRecommendation r = activity.recommendations.get(1);
        // A null entry makes the tap a no-op: no event is logged and nothing opens.
        if (r != null) {
            map.put("title", r.getTitle());
            MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.productDetailRecommendProduct, map);
            activity.openRecommendation(r);
        }
    }
}
