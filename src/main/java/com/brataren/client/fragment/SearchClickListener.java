/*
 * Handles taps on the home search icon: it logs a tab bar search event with the application
 * context, then opens NewSearchActivity through the home fragment's activity, sliding it in from
 * the bottom.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.NewSearchActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class SearchClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    SearchClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(homeFragment.getActivity().getApplicationContext(), AnalyticsEvents.tabBarSearchButton);
        Intent intent = new Intent(homeFragment.getActivity(), NewSearchActivity.class);
        homeFragment.getActivity().startActivity(intent);
        homeFragment.getActivity().overridePendingTransition(R.anim.bottom_in, android.R.anim.fade_out);
    }
}
