package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.RecommendCategory;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the category click, then triggers a search for that category's title and id.
 */
class CategoryTitleClickListener implements View.OnClickListener {

    final CategoryTitleHolder holder;
    final RecommendAdapter adapter;

    CategoryTitleClickListener(CategoryTitleHolder holder, RecommendAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The same index is used to read the category and is passed on to onCategoryItemClick.
        int position = holder.getLayoutPosition();
        RecommendCategory category = holder.adapter.items.get(position).getCategory();
        Map map = new HashMap<>();
        map.put("recommendCategoryId_click", category.getItemId());
        map.put("recommendCategoryTitle", category.getTitle());
        // Sent before onCategoryItemClick, so the event is recorded even if the search changes the
        // list.
        MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.brandCategoryButton, map);
        holder.adapter.listener.onCategoryItemClick(category.getTitle(), category.getItemId(), position);
    }
}
