/*
 * Home screen that pages between a RecommendHomeFragment and a SubjectListFragment under two tabs,
 * with search and category buttons. onCreateView calls initViews before initData, because initData
 * uses the pager, tab layout, icons and titles that initViews finds. Each initData call creates
 * new child fragments and a new TabPagerAdapter.
 */
package com.brataren.client.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brataren.client.R;
import com.brataren.client.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView searchIcon;
    private ImageView categoryIcon;

    private List<String> tabTitles;
    private List<Fragment> fragments;

    RecommendHomeFragment recommendFragment;
    SubjectListFragment topicFragment;  //专题

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(view);
        initData();

        return view;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        searchIcon = (ImageView) view.findViewById(R.id.home_search_icon);
        categoryIcon = (ImageView) view.findViewById(R.id.home_category_icon);

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabTitles = new ArrayList<>();
        tabTitles.add("推荐");
        tabTitles.add("专题");

        // Two tabs are added by hand here; setupWithViewPager in initData then rebuilds the tab
        // strip from the pager adapter.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(tabTitles.get(0));
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(tabTitles.get(1));

        tabLayout.addTab(tab);
        tabLayout.addTab(tab1);
    }

    @Override
    protected void initData() {
        super.initData();
        fragments = new ArrayList<>();
        recommendFragment = new RecommendHomeFragment();
        topicFragment = new SubjectListFragment();

        fragments.add(recommendFragment);
        fragments.add(topicFragment);

        // The pager adapter uses the activity's fragment manager, not this fragment's child
        // manager, with pages in the same order as tabTitles.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Both click listeners keep this fragment and start their screens through its activity.
        searchIcon.setOnClickListener(new SearchClickListener(this));
        categoryIcon.setOnClickListener(new CategoryClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
