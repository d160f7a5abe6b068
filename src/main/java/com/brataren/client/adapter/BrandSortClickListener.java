/*
 * Handles a tap on a BrandListAdapter row. It logs a brand click with a fixed category label, then
 * opens OctoberBrandListActivity with the brand's source id and merchant id as extras.
 */
package com.brataren.client.adapter;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.BrandHomeContent;
import com.brataren.client.R;
import com.brataren.client.activity.BrandSortActivity;
import com.brataren.client.activity.OctoberBrandListActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class BrandSortClickListener implements View.OnClickListener {

    final BrandListAdapter adapter;
    final BrandHomeContent brand;

    BrandSortClickListener(BrandListAdapter brandListAdapter, BrandHomeContent brand) {
        this.adapter = brandListAdapter;
        this.brand = brand;
    }

    @Override
    public void onClick(View v) {
        Map map = new HashMap<>();
        map.put("brand_click", brand.getSourceId());
        map.put("brandTitle", brand.getTitle());
        // This list has no selected category, so a constant label is sent here instead of a
        // category title.
        map.put("brandCategory", "全部品牌");
        MobclickAgent.onEvent(adapter.context, AnalyticsEvents.brandButton, map);
        Intent intent = new Intent(adapter.context, OctoberBrandListActivity.class);
        intent.putExtra("brandId", brand.getSourceId());
        intent.putExtra("merchantId", brand.getMerchantId());
        // The transition override comes right after startActivity, and the cast needs the
        // adapter's context to be a BrandSortActivity.
        adapter.context.startActivity(intent);
        ((BrandSortActivity) adapter.context).overridePendingTransition(R.anim.activity_open, android.R.anim.fade_out);
    }
}
