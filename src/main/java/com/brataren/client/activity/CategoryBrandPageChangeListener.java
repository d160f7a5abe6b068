/*
 * Page-change listener for the category brand pager. Any page scroll hides the soft keyboard, and
 * selecting page 0 logs the category tab event to Umeng analytics. Scroll-state changes are
 * ignored.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class CategoryBrandPageChangeListener implements ViewPager.OnPageChangeListener {

    final CategoryBrandActivity activity;

    CategoryBrandPageChangeListener(CategoryBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // peekDecorView returns null until the window has a decor view. In that case there is no
        // window token, so no hide request is made.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onPageSelected(int i) {
        // Only page 0 is logged; selecting any other page sends no event.
        if (i == 0) {
            MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.tabBarCategoryButton);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
