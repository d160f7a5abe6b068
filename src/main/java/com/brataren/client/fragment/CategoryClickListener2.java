/*
 * Handles a tap on a category cell. A logged-in user triggers a Umeng analytics event carrying the
 * category id and name, then the fragment's openCategoryPage. Anyone else is sent to LoginActivity
 * with a slide-in transition.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Category;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.LoginActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class CategoryClickListener2 implements View.OnClickListener {
    final CategoryAdapter adapter;
    /**
     * Position captured when the cell was bound; the category itself is read from the adapter's
     * list at click time.
     */
    final int position;

    CategoryClickListener2(CategoryAdapter categoryAdapter, int position) {
        this.adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (UserPrefs.isLoggedIn(adapter.fragment.getActivity())) {
            Category cl = adapter.categories.get(position);
            Map m = new HashMap<>();
            m.put("categoryIndex_click", cl.getCategoryId());
            m.put("categoryTitle", cl.getName());
            MobclickAgent.onEvent(adapter.fragment.getActivity(), AnalyticsEvents.publishCategoryButton, m);

            // 已登录跳转
            if (UserPrefs.isLoggedIn(adapter.fragment.getActivity())) {
                adapter.fragment.openCategoryPage(cl);
            }
        } else {
            Intent intent = new Intent(adapter.fragment.getActivity(), LoginActivity.class);
            // Started from the activity rather than the fragment, so the login result goes to the
            // host activity's onActivityResult with requestCodeLoginItem, not to the fragment.
            adapter.fragment.getActivity().startActivityForResult(intent, adapter.fragment.requestCodeLoginItem);
            adapter.fragment.getActivity().overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
        }
    }
}
