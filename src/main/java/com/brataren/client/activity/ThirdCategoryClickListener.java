/*
 * Handles a tap on a third-level category. It logs an analytics event, then opens the publish page
 * with the ids of all three levels, the row name, a combined publish name and the source. The
 * screen is started for a result with request code 100.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 三级分类中item点击事件
 */
class ThirdCategoryClickListener implements View.OnClickListener {
    final ThirdCategoryAdapter adapter;
    /**
     * This is the category bound to the row when the listener was made; its id is the third-level
     * id sent on.
     */
    final Category category;
    final int position;

    ThirdCategoryClickListener(ThirdCategoryAdapter adapter, Category category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> value = new HashMap<String, String>();
        value.put("categoryIndex_click", category.getCategoryId() + "");
        value.put("categoryTitle", category.getName());
        MobclickAgent.onEvent(adapter.activity.context, AnalyticsEvents.publishCategoryButton, value);

        Intent intent = new Intent(adapter.activity.context, PerPublishHomePageActivity.class);
        // Name fields are read from the adapter's list at the stored position at click time,
        // unlike the id, which comes from the captured object.
        intent.putExtra("classname", adapter.items.get(position).getName());
        // This is the activity's publish name plus a hyphen and the row name; for example, "A" and
        // "C" give "A-C".
        intent.putExtra("publish_classname", adapter.activity.publishClassName + "-" + adapter.items.get(position).getName());
        intent.putExtra("categoryPParentId", adapter.activity.grandParentId);//1级
        intent.putExtra("categoryParentId", adapter.activity.parentId);//2级
        intent.putExtra("categoryId", category.getCategoryId());//3级id
        intent.putExtra("from", adapter.activity.fromSource);
        adapter.activity.startActivityForResult(intent, 100);
        adapter.activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
    }
}
