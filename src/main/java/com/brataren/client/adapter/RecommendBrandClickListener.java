/*
 * Handles taps on a recommended brand cell. It reads the type 2 item at the holder's layout
 * position, logs the brand id and name, and passes the merchant id and brand id to the adapter's
 * listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.RecommendBrand;
import com.brataren.client.RecommendItem;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class RecommendBrandClickListener implements View.OnClickListener {

    final RecommendBrandHolder holder;
    final RecommendAdapter adapter;

    RecommendBrandClickListener(RecommendBrandHolder holder, RecommendAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The item at holder.getLayoutPosition() must be a type 2 entry, or getBrand has nothing to return.
        RecommendItem item = holder.adapter.items.get(holder.getLayoutPosition());
        // The brand is read at tap time rather than bind time, so a recycled holder reports the
        // brand it currently shows.
        RecommendBrand brand = item.getBrand();
        Map map = new HashMap<>();
        map.put("recommendBrandId_click", brand.getBrandId());
        map.put("recommendBrandTitle", brand.getBrandName());
        // Analytics fire before onBrandItemClick.
        MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.brandRecommendButton, map);
        holder.adapter.listener.onBrandItemClick(brand.getMerchantId(), brand.getBrandId());
    }
}
