/*
 * Opens the first related recommendation when the recommendation view is clicked, after logging an
 * analytics event that carries the recommendation's title. It reads the recommendation list from
 * the activity and hands navigation back to that activity.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.bean.RelativeRecommendation;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class AboutBrandClickListener implements View.OnClickListener {

    final AboutBrandActivity activity;

    AboutBrandClickListener(AboutBrandActivity activity) {
        this.activity = activity;
    }

    /**
     * Only element 0 of activity.recommendations is used. If that entry is null, neither the
     * analytics event nor the navigation happens.
     */
    @Override
    public void onClick(View v) {
        Map<String, String> map = new HashMap<>();
        RelativeRecommendation recommendation = activity.recommendations.get(0);
        if (recommendation != null) {
            map.put("title", recommendation.getTitle());
            MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.productDetailRecommendProduct, map);
            activity.openRecommendation(recommendation);
        }
    }
}
