/*
 * Opens a screen for a tapped RelatedProductAdapter row. Position 0 opens AboutBrandActivity with
 * the brand and related recommendations as extras, and any other position opens
 * ContentDetailActivity with the product's sp id. Each branch logs its own analytics event before
 * startActivity, and the transition is overridden afterwards.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.bean.Product;
import com.brataren.client.R;
import com.brataren.client.activity.AboutBrandActivity;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class RelatedProductClickListener implements View.OnClickListener {
    final RelatedProductHolder holder;
    final RelatedProductAdapter adapter;

    RelatedProductClickListener(RelatedProductHolder holder, RelatedProductAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The position is read at tap time, so it matches the adapter's current data. The i - 1
        // below maps it to products the same way bindItem does.
        int i = holder.getAdapterPosition();
        if (i == 0) { // 点击关于品牌
            intent = new Intent(holder.adapter.context, AboutBrandActivity.class);
            String brandTitle = holder.adapter.brand.getName();
            intent.putExtra("brand", holder.adapter.brand);
            intent.putExtra("mRecommendList", holder.adapter.relatedRecommendations);

            Map<String, String> map = new HashMap<>();
            map.put("brandTitle", brandTitle);
            MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.brandListIntroduced, map);
        } else {
            Product product = holder.adapter.products.get(i - 1);
            intent = new Intent(holder.adapter.context, ContentDetailActivity.class);
            intent.putExtra("id", product.getSpId());

            Map<String, String> map = new HashMap<>();
            String brandTitle = product.getBrandName();
            String title = product.getTitle();
            map.put("brandTitle", brandTitle);
            map.put("title", title);
            MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.brandListGoods, map);
        }

        // The transition override must come after startActivity, and the cast needs the adapter's
        // context to be an Activity.
        holder.adapter.context.startActivity(intent);
        ((Activity) holder.adapter.context).overridePendingTransition(
                R.anim.activity_open, android.R.anim.fade_out);
    }
}
