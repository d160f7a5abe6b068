/*
 * Handles a tap on a recommended item. It looks up the entry in details at the given position,
 * reports its sourceId and title to Umeng analytics, and then opens the content detail for that
 * sourceId.
 */
package com.brataren.client.activity;

import com.brataren.bean.SubjectRecommend;
import com.brataren.client.adapter.OnRecommendItemListener;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class SubjectDetailRecommendClickListener implements OnRecommendItemListener {

    final SubjectDetailActivity activity;

    SubjectDetailRecommendClickListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        SubjectRecommend product = activity.details.get(position);

        // 上报统计
        Map values = new HashMap<>();
        values.put("sourceId", product.getSourceId());
        values.put("title", product.getTitle());
        // The event is sent before navigation, using the application context.
        MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.mainSpecialDetail, values);

        // 打开详情页
        activity.openContentDetail(product.getSourceId());
    }
}
