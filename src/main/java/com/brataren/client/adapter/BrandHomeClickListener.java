/*
 * Handles a tap on a brand tile. It looks up the brand at the holder's current layout position and
 * logs an analytics event with the brand's source id, its title and the adapter's category. It
 * then opens the brand list screen, passing the brand and merchant ids as extras. All data is
 * reached through holder.adapter.
 */
package com.brataren.client.adapter;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.BrandHomeContent;
import com.brataren.client.R;
import com.brataren.client.activity.CategoryBrandMoreActivity;
import com.brataren.client.activity.OctoberBrandListActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class BrandHomeClickListener implements View.OnClickListener {
    final BrandHomeViewHolder holder;
    final BrandHomeAdapter adapter;

    BrandHomeClickListener(BrandHomeViewHolder holder, BrandHomeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the tap happens, so one listener per holder keeps finding the
        // right brand after the holder is recycled.
        BrandHomeContent brand = holder.adapter.brands.get(holder.getLayoutPosition());
        Map<String, String> map = new HashMap<String, String>();
        // The + "" turns the source id into text, because the analytics map holds only strings.
        map.put("brand_click", brand.getSourceId() + "");
        map.put("brandTitle", brand.getTitle());
        map.put("brandCategory", holder.adapter.category);
        MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.brandButton, map);
        Intent intent = new Intent(holder.adapter.context, OctoberBrandListActivity.class);
        intent.putExtra("brandId", brand.getSourceId());
        intent.putExtra("merchantId", brand.getMerchantId());
        // The transition has to be overridden right after startActivity. The context is cast to
        // CategoryBrandMoreActivity, so any other host throws ClassCastException here.
        holder.adapter.context.startActivity(intent);
        ((CategoryBrandMoreActivity) holder.adapter.context).overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }
}
