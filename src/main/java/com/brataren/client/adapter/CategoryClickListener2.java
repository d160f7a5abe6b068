/*
 * Handles taps on a category cell, but only when AppUtils.isClickAllowed permits. It logs the
 * category's id and name, using the third-level event when the adapter's isSubCategory is set and
 * the second-level event otherwise. It then gives the id and name to the adapter's
 * CategoryClickListener. The position is fixed when getView creates the listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class CategoryClickListener2 implements View.OnClickListener {
    final int position;
    final CategoryAdapter2 adapter;

    CategoryClickListener2(CategoryAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A tap rejected here does nothing at all: no analytics event and no callback.
        if (AppUtils.isClickAllowed()) {
            if (adapter.isSubCategory) {
                Map<String, String> map = new HashMap<String, String>();
                // Despite the key "parentIndex", the value is the tapped category's own id.
                map.put("parentIndex", adapter.categories.get(position).getCategoryId() + "");
                map.put("title", adapter.categories.get(position).getName());
                MobclickAgent.onEvent(adapter.context, AnalyticsEvents.categoryThree, map);
            } else {
                Map<String, String> map = new HashMap<String, String>();
                map.put("parentIndex", adapter.categories.get(position).getCategoryId() + "");
                map.put("title", adapter.categories.get(position).getName());
                MobclickAgent.onEvent(adapter.context, AnalyticsEvents.categorySecond, map);
            }
            adapter.listener.onCategoryClick(adapter.categories.get(position).getCategoryId(),
                    adapter.categories.get(position).getName());
        }
    }
}
