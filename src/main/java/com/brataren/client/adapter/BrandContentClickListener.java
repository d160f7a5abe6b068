/*
 * Handles taps on a brand content cell of RecommendAdapter. At tap time it reads the entry at the
 * holder's current layout position, logs a brand click with that entry's source id, its title and
 * the adapter's selected category title, then passes the merchant id and source id to the
 * adapter's listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.BrandHomeContent;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class BrandContentClickListener implements View.OnClickListener {

    final BrandContentHolder holder;
    final RecommendAdapter adapter;

    BrandContentClickListener(BrandContentHolder holder, RecommendAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The item at holder.getLayoutPosition() must be a content entry, or getBrandHomeContent has nothing to
        // return.
        BrandHomeContent content = holder.adapter.items.get(holder.getLayoutPosition()).getBrandHomeContent();
        Map map = new HashMap<>();
        map.put("brand_click", content.getSourceId());
        map.put("brandTitle", content.getTitle());
        // selectedCategoryTitle is set when RecommendAdapter binds the selected category row, so
        // it is still empty until that row has been bound.
        map.put("brandCategory", holder.adapter.selectedCategoryTitle);
        MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.brandButton, map);
        holder.adapter.listener.onBrandItemClick(content.getMerchantId(), content.getSourceId());
    }
}
