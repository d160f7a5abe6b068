/*
 * Backs a ViewPager with a fixed 32767 pages, each a fresh AnswerDetailFragment for the current
 * channelId whatever its position. To switch channels, call setChannelId and then
 * notifyDataSetChanged. That call arms a counter so that getItemPosition answers POSITION_NONE and
 * the pager recreates its existing fragments with the new id.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brataren.client.fragment.AnswerDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class TopicPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles = new ArrayList<String>();
    private FragmentManager fragmentManager;
    private Context context;
    private int channelId;

    /**
     * Zero means getItemPosition falls back to the default answer.
     */
    private int pendingRefreshCount = 0;

    public TopicPagerAdapter(FragmentManager fm, int channelId, Context context) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        this.channelId = channelId;
    }

    @Override
    public void notifyDataSetChanged() {
        // With getCount() at 32767, up to 32767 following queries return -2 before normal answers resume.
        pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * Affects only fragments that getItem creates later; existing pages keep the old id until they
     * are recreated.
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public int getCount() {
        return 32767;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, so every page is the same kind of fragment for one channel.
        return AnswerDetailFragment.newInstance(channelId);
    }

    @Override
    public int getItemPosition(Object object) {
        // Each -2 answer uses up one unit of the budget set in notifyDataSetChanged().
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            // position none: the page gets recreated
            return -2;
        }
        // The default PagerAdapter answer is POSITION_UNCHANGED, which keeps the existing
        // fragment.
        return super.getItemPosition(object);
    }


}
