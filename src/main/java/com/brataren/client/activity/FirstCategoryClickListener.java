/*
 * Handles a tap on one first-level category row. The row's position is fixed when the listener is
 * built, and the category at that position is read from the adapter's list at click time. It logs
 * an analytics event with the category id and name, then opens the next screen for a result with
 * request code 100. It goes straight to the publish page when getChildId() is 0, and to the
 * second-level category list otherwise.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.util.AnalyticsEvents;
import com.brataren.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 一级分类的item点击事件处理
 */
class FirstCategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    FirstCategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped unless AppUtils.isClickAllowed() lets them through, so nothing is
        // logged and no screen opens.
        if (AppUtils.isClickAllowed()) {
            Category category = adapter.categories.get(position);
            Map<String, String> value = new HashMap<String, String>();
            value.put("categoryIndex_click", category.getCategoryId() + "");
            value.put("categoryTitle", category.getName());
            MobclickAgent.onEvent(adapter.activity.context, AnalyticsEvents.publishCategoryButton, value);
            // A child id of 0 means there is no next level. Both the display name and the publish
            // name are then just this category's name, and its id goes in as the top-level parent
            // id.
            if (category.getChildId() == 0) {
                Intent intent = new Intent(adapter.activity.context, PerPublishHomePageActivity.class);
                intent.putExtra("classname", category.getName());
                intent.putExtra("publish_classname", category.getName());
                intent.putExtra("categoryPParentId", category.getCategoryId());
                intent.putExtra("from", adapter.activity.fromSource);
                // Request code 100 is shared with the second- and third-level listeners, so the
                // activity's onActivityResult sees one code from every branch.
                adapter.activity.startActivityForResult(intent, 100);
                adapter.activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
            } else {
                Intent intent = new Intent(adapter.activity.context, PerReleaseSecondClassificationsActivity.class);
                intent.putExtra("categoryId", category.getCategoryId());
                intent.putExtra("classname", category.getName());
                intent.putExtra("from", adapter.activity.fromSource);
                adapter.activity.startActivityForResult(intent, 100);
                adapter.activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
            }
        }
    }
}
