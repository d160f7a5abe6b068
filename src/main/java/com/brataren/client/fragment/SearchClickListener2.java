/*
 * Opens the search screen from the video list's search button: it records an analytics event with
 * the application context, starts NewSearchActivity from the owner's activity and applies a
 * slide-in, fade-out transition. It needs the owner attached, since each step goes through
 * getActivity.
 */
package com.brataren.client.fragment;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;
import com.brataren.client.activity.NewSearchActivity;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class SearchClickListener2 implements View.OnClickListener {
    final VideoListFragment owner;

    SearchClickListener2(VideoListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(
                owner.getActivity().getApplicationContext(),
                AnalyticsEvents.tabBarSearchButton);
        Intent intent = new Intent(owner.getActivity(), NewSearchActivity.class);
        owner.getActivity().startActivity(intent);
        owner.getActivity().overridePendingTransition(
                R.anim.slide_in_with_alpha, android.R.anim.fade_out);
    }
}
