/*
 * Hosts two swipeable pages, categories and brands, under a two-tab TabLayout. initViews creates
 * the tabs and the back button, then setupFragments builds the CategoryFragment and
 * BrandHomeFragment pages, links the ViewPager to the tabs and widens tab spacing through
 * reflection. setupFragments uses tabTitles and context, both set in initViews, so the two must
 * run in that order. A result with request code 1004 and RESULT_OK moves the pager back to the
 * category page.
 */
package com.brataren.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brataren.client.R;
import com.brataren.client.adapter.TabPagerAdapter;
import com.brataren.client.fragment.BrandHomeFragment;
import com.brataren.client.fragment.CategoryFragment;
import com.brataren.util.AppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CategoryBrandActivity extends JsonSwipeBackActivity {
    private TabLayout tabLayout;
    private List<String> tabTitles;

    private List<Fragment> fragments;

    CategoryFragment categoryFragment;
    BrandHomeFragment brandFragment;


    private ImageView backButton;

    public ViewPager viewPager;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_brand);

        initViews();
        setupFragments();

    }

    public void initViews(){
        context = this;
        backButton = (ImageView) findViewById(R.id.base_back_button);
        tabLayout = (TabLayout) findViewById(R.id.base_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.activity_interaction_vp);
        backButton.setOnClickListener(new CategoryBrandBackClickListener(this));

        // The titles are kept in a list because the pager adapter receives the same list in
        // setupFragments.
        tabTitles = new ArrayList<>();
        tabTitles.add("分类");
        tabTitles.add("品牌");
        TabLayout.Tab tab_1 = tabLayout.newTab();
        tab_1.setText(tabTitles.get(0));
        TabLayout.Tab tab_2 = tabLayout.newTab();
        tab_2.setText(tabTitles.get(1));


        tabLayout.addTab(tab_1);
        tabLayout.addTab(tab_2);
    }

    protected void setupFragments() {
        fragments = new ArrayList<>();
        categoryFragment = new CategoryFragment();
        brandFragment = new BrandHomeFragment();

        // Page order matches tabTitles, with index 0 for categories and 1 for brands;
        // onActivityResult relies on index 0.
        fragments.add(categoryFragment);
        fragments.add(brandFragment);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        viewPager.setCurrentItem(0);
        // Links the tabs to the pager, so swipes and tab taps stay in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(tabPagerAdapter);

        // 通过反射调整各 Tab 的左右间距
        try {
            // Reads TabLayout's private strip field by name; if the field is absent or of another
            // type, the exception is swallowed and the tabs keep their default spacing.
            Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
            field.setAccessible(true);
            LinearLayout linearLayout = (LinearLayout) field.get(tabLayout);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                // Each tab gets new params with 35dp on each side, converted to pixels for this
                // device.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMarginStart(AppUtils.dpToPx(context, 35.0F));
                params.setMarginEnd(AppUtils.dpToPx(context, 35.0F));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
        }

        // Page changes go to a listener that is given this activity.
        viewPager.setOnPageChangeListener(new CategoryBrandPageChangeListener(this));
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    public void finishWithAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.fade_out_slow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the current page as it is.
        if (resultCode == RESULT_OK && requestCode == 1004) {
            // 去往分类Tab
            viewPager.setCurrentItem(0);
        }
    }


}
