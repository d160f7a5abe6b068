/*
 * Handles a tap on the brand header's about button by opening AboutBrandActivity with the
 * adapter's brand and its recommendations list as extras. Before launching, it reports an
 * analytics event keyed by the brand name. Every value is read through headerHolder.adapter at tap
 * time.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.AboutBrandActivity;
import com.brataren.util.AnalyticsEvents;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class AboutBrandClickListener implements View.OnClickListener {
    final BrandHeaderViewHolder headerHolder;
    final BrandDetailAdapter adapter;

    AboutBrandClickListener(BrandHeaderViewHolder headerHolder, BrandDetailAdapter adapter) {
        this.headerHolder = headerHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(headerHolder.adapter.context, AboutBrandActivity.class);
        String brandTitle = headerHolder.adapter.brand.getName();
        intent.putExtra("brand", headerHolder.adapter.brand);
        intent.putExtra("mRecommendList", headerHolder.adapter.recommendations);
        Map<String, String> eventValue = new HashMap<>();
        eventValue.put("brandTitle", brandTitle);
        MobclickAgent.onEvent(headerHolder.adapter.context, AnalyticsEvents.brandListIntroduced, eventValue);

        // The transition override comes right after startActivity so it applies to this launch,
        // and the cast means the adapter's context must be an Activity.
        headerHolder.adapter.context.startActivity(intent);
        ((Activity) headerHolder.adapter.context).overridePendingTransition(R.anim.slide_right_in,
                android.R.anim.fade_out);
    }
}
