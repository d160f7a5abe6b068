/*
 * Handles taps on brand tags: it opens NewSearchResultActivity with the tapped view's tag as the
 * search keyword, then reports that same tag as the title of a Umeng analytics event.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class AboutBrandItemClickListener implements View.OnClickListener {

    final AboutBrandActivity activity;

    AboutBrandItemClickListener(AboutBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewSearchResultActivity.class);
        // The view's tag must be a String or null, or the cast throws ClassCastException.
        intent.putExtra("keyword", (String) v.getTag());
        activity.startActivity(intent);

        // The new screen slides in from the right while the current one fades out.
        activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);

        String title = (String) v.getTag();

        // 友盟统计
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        MobclickAgent.onEvent(activity, AnalyticsEvents.productDetailRecommendTag, data);
    }
}
