/*
 * Switches the home screen's bottom tabs by showing one fragment in radio_container and hiding the
 * others within one transaction. Each of five radio ids maps to a shared activity field:
 * radio_button0 to homePageFragment, 1 to pvFragment, 2 to settingsFragment, 3 to homeFragment and
 * 4 to userFragment. A fragment is created only while its field is null and is reused after that.
 * Hidden fragments stay added rather than being removed, so their state survives tab changes.
 */
package com.brataren.client.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.brataren.client.R;
import com.brataren.client.fragment.DiscoverFragment;
import com.brataren.client.fragment.HomeFragment;
import com.brataren.client.fragment.PublishCategoryFragment;
import com.brataren.client.fragment.UserFragment;
import com.brataren.client.fragment.VideoListFragment;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class HomeTabChangeListener implements  RadioGroup.OnCheckedChangeListener {

    final NewHomePageActivity activity;

    HomeTabChangeListener(NewHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int check) {
        // One transaction per check change. Every case feeds it, and ft.commit() after the switch
        // runs for every id, including ids no case matches.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        switch (check) {
            // Home tab. It logs the tab-bar home event with activity.context before switching.
            case R.id.radio_button0: {
                MobclickAgent.onEvent(activity.context, AnalyticsEvents.tabBarHomeButton);
                // Lazy creation keeps one instance per tab. Returning to a tab shows the same
                // fragment with its state instead of building a new one.
                if (activity.homePageFragment == null) {
                    activity.homePageFragment = new HomeFragment();
                }
                // The null checks skip tabs that were never opened. Each hide targets one of the
                // four other fragments, so only the selected one stays visible.
                if (activity.settingsFragment != null) {
                    ft.hide(activity.settingsFragment);
                }
                if (activity.homeFragment != null) {
                    ft.hide(activity.homeFragment);
                }
                if (activity.pvFragment != null) {
                    ft.hide(activity.pvFragment);
                }
                if (activity.userFragment != null) {
                    ft.hide(activity.userFragment);
                }
                // isAdded decides between add and show. A fragment is added to radio_container
                // once and only shown after that, because adding an already added fragment makes
                // the fragment manager throw.
                if (!activity.homePageFragment.isAdded()) {
                    ft.add(R.id.radio_container, activity.homePageFragment);
                } else {
                    ft.show(activity.homePageFragment);
                }
                break;
            }
            // Video tab. It runs the same hide-others, add-or-show steps as tab 0, with no
            // analytics event.
            case R.id.radio_button1: {
                if (activity.pvFragment == null) {
                    activity.pvFragment = new VideoListFragment();
                }
                if (activity.homePageFragment != null) {
                    ft.hide(activity.homePageFragment);
                }
                if (activity.settingsFragment != null) {
                    ft.hide(activity.settingsFragment);
                }
                if (activity.homeFragment != null) {
                    ft.hide(activity.homeFragment);
                }
                if (activity.userFragment != null) {
                    ft.hide(activity.userFragment);
                }
                if (!activity.pvFragment.isAdded()) {
                    ft.add(R.id.radio_container, activity.pvFragment);
                } else {
                    ft.show(activity.pvFragment);
                }
                break;
            }
            // Tab 2 keeps its PublishCategoryFragment in the field named settingsFragment. Field
            // names here do not match the fragment classes they hold, so always go by the case.
            case R.id.radio_button2: {
                if (activity.settingsFragment == null) {
                    activity.settingsFragment = new PublishCategoryFragment();
                }
                if (activity.homePageFragment != null) {
                    ft.hide(activity.homePageFragment);
                }
                if (activity.pvFragment != null) {
                    ft.hide(activity.pvFragment);
                }
                if (activity.homeFragment != null) {
                    ft.hide(activity.homeFragment);
                }
                if (activity.userFragment != null) {
                    ft.hide(activity.userFragment);
                }
                //3.将一个fragment添加到一个容器里，并跟容器关联
                if (!activity.settingsFragment.isAdded()) {
                    //第一次使用要先添加、
                    ft.add(R.id.radio_container, activity.settingsFragment);
                } else {
                    //要显示某个fragment
                    ft.show(activity.settingsFragment);
                }
                break;
            }
            // Tab 3 holds a DiscoverFragment in homeFragment, which is a different field from the
            // homePageFragment used by tab 0.
            case  R.id.radio_button3:{
                if (activity.homeFragment == null) {
                    activity.homeFragment = new DiscoverFragment();
                }
                if (activity.homePageFragment != null) {
                    ft.hide(activity.homePageFragment);
                }
                if (activity.settingsFragment != null) {
                    ft.hide(activity.settingsFragment);
                }
                if (activity.pvFragment != null) {
                    ft.hide(activity.pvFragment);
                }
                if (activity.userFragment != null) {
                    //要隐藏某个fragment
                    ft.hide(activity.userFragment);
                }
                //3.将一个fragment添加到一个容器里，并跟容器关联
                if (!activity.homeFragment.isAdded()) {
                    //第一次使用要先添加、
                    ft.add(R.id.radio_container, activity.homeFragment);
                } else {
                    //要显示某个fragment
                    ft.show(activity.homeFragment);
                }
                break;
            }
            case R.id.radio_button4: {
                // Unlike tab 0, this event is logged with the application context.
                MobclickAgent.onEvent(activity.getApplicationContext(), AnalyticsEvents.tabBarUserCenterButton);
                if (activity.userFragment == null) {
                    activity.userFragment = new UserFragment();
                }
                if (activity.homePageFragment != null) {
                    ft.hide(activity.homePageFragment);
                }
                if (activity.pvFragment != null) {
                    ft.hide(activity.pvFragment);
                }
                if (activity.settingsFragment != null) {
                    ft.hide(activity.settingsFragment);
                }
                if (activity.homeFragment != null) {
                    //要隐藏某个fragment
                    ft.hide(activity.homeFragment);
                }
                if (!activity.userFragment.isAdded()) {
                    //第一次使用要先添加、
                    ft.add(R.id.radio_container, activity.userFragment);
                } else {
                    //要显示某个fragment
                    ft.show(activity.userFragment);
                }
                break;
            }
        }
        ft.commit();

    }
}
