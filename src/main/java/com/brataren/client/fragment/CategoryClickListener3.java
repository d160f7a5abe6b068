/*
 * Handles a tap on a first-level category cell. It copies the category's counts, id and name into
 * CategoryFragment and logs an analytics event. It then picks one of three screens from the
 * category's child fields.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.client.activity.SecondaryCategoryActivity;
import com.brataren.client.activity.ThirdCategoryActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class CategoryClickListener3 implements View.OnClickListener {
    final int position;
    final CategoryAdapter2 adapter;

    CategoryClickListener3(CategoryAdapter2 adapter2, int index) {
        adapter = adapter2;
        position = index;
    }

    public void onClick(View view) {
        // Reads from the adapter's list at click time, using the position captured in getView.
        Category category = adapter.categories.get(position);
        adapter.fragment.childCount = category.getChildCount();
        adapter.fragment.childLevel3Count = category.getChildLLevle3Count();
        adapter.fragment.categoryId = category.getCategoryId();
        adapter.fragment.categoryName = category.getName();

        // The event attributes hold the category id under parentIndex and its name under title.
        Map map = new HashMap<>();
        map.put("parentIndex", category.getCategoryId());
        map.put("title", category.getName());

        MobclickAgent.onEvent(adapter.fragment.getActivity(), AnalyticsEvents.categoryFirst, map);

        // A child id of 0 opens the common grid directly. Otherwise a category with no third-level
        // children goes to the secondary screen with childCount, and one with third-level children
        // goes to the third-level screen with that count.
        if (category.getChildId() == 0) {
            adapter.fragment.openCategory(category.getCategoryId(), category.getName());
        } else  {
            if (category.getChildLLevle3Count() == 0) {
                Intent intent = new Intent(adapter.fragment.getActivity(), SecondaryCategoryActivity.class);
                intent.putExtra("categoryId", adapter.fragment.categoryId);
                intent.putExtra("categoryTitle", adapter.fragment.categoryName);
                intent.putExtra("childCount", adapter.fragment.childCount);
                adapter.fragment.startActivity(intent);
                adapter.fragment.getActivity().overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
            } else {
                Intent intent = new Intent(adapter.fragment.getActivity(), ThirdCategoryActivity.class);
                intent.putExtra("categoryId", adapter.fragment.categoryId);
                intent.putExtra("categoryTitle", adapter.fragment.categoryName);
                intent.putExtra("childLLevle3Count", adapter.fragment.childLevel3Count);
                adapter.fragment.startActivity(intent);
                adapter.fragment.getActivity().overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
            }
        }
    }
}
