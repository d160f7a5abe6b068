package com.brataren.client.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.ac;
import android.support.v4.app.ao;

import com.brataren.client.fragment.AnswerDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class TopicPagerAdapter extends ao {

    private List<String> titles = new ArrayList<String>();
    private ac fragmentManager;
    private Context context;
    private int channelId;

    private int pendingRefreshCount = 0;

    public TopicPagerAdapter(ac fm, int channelId, Context context) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Arms pendingRefreshCount before the superclass runs, so the position queries it triggers see
     * the count.
     */
    @Override
    public void c() {
        // With b() at 32767, up to 32767 following queries return -2 before normal answers resume.
        pendingRefreshCount = b();
        super.c();
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public int b() {
        return 32767;
    }

    /**
     * Every page is a fresh fragment for the current channelId, whatever the position.
     */
    @Override
    public Fragment a(int position) {
        return AnswerDetailFragment.newInstance(channelId);
    }

    @Override
    public int a(Object object) {
        // Each -2 answer uses up one unit of the budget set in c().
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            // position none: the page gets recreated
            return -2;
        }
        return super.a(object);
    }


}
