/*
 * Handles a tap on a second-level category. It reads the item at the fixed position from the
 * adapter, logs an analytics event with its id and name, and then chooses the next screen. With no
 * children it opens the publish page directly. Otherwise it opens the third-level list and passes
 * the child categories along. Either screen is started for a result with request code 100, and the
 * first-level id and source come from the hosting activity.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Category;
import com.brataren.bean.SecondaryCategory;
import com.brataren.client.R;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Item点击事件处理
 */
class SecondCategoryClickListener implements View.OnClickListener {
    final SecondCategoryAdapter adapter;
    final int position;

    SecondCategoryClickListener(SecondCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is read at click time, so it reflects the adapter's list at that moment.
        SecondaryCategory item = adapter.items.get(position);
        Map<String, String> value = new HashMap<String, String>();
        value.put("categoryIndex_click", item.getCategoryId() + "");
        value.put("categoryTitle", item.getName());
        MobclickAgent.onEvent(adapter.activity.context, AnalyticsEvents.publishCategoryButton, value);
        List<Category> cs = item.getChildList();
        // A null child list counts the same as an empty one, the same test the adapter uses to
        // hide the arrow.
        if (cs == null || cs.size() == 0) {//没有三级
            Intent intent = new Intent(adapter.activity.context, PerPublishHomePageActivity.class);
            intent.putExtra("classname", item.getName());
            intent.putExtra("categoryPParentId", adapter.activity.categoryId);//一级
            intent.putExtra("categoryParentId", item.getCategoryId());//二级
            // Joins the first-level and second-level names with a hyphen; for example, class name
            // "A" and item "B" give "A-B".
            intent.putExtra("publish_classname", adapter.activity.className + "-" + item.getName());
            intent.putExtra("from", adapter.activity.fromSource);
            adapter.activity.startActivityForResult(intent, 100);
            adapter.activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
        } else {//点击跳转到三级
            Intent intent = new Intent(adapter.activity.context, PerReleaseThirdClassificationsActivity.class);
            intent.putExtra("classname", item.getName());
            // The cast requires the list's runtime class to be Serializable, or it throws
            // ClassCastException before the screen opens.
            intent.putExtra("childlist", (Serializable) cs);
            intent.putExtra("categoryPParentId", adapter.activity.categoryId);
            intent.putExtra("categoryParentId", item.getCategoryId());//二级
            // Only the first-level name is passed here, because the second-level name is already
            // in "classname".
            intent.putExtra("publish_classname", "" + adapter.activity.className);
            intent.putExtra("from", adapter.activity.fromSource);
            adapter.activity.startActivityForResult(intent, 100);
            adapter.activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
        }
    }
}
