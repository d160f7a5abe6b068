/*
 * Supplies a ViewPager with one PhotoViewFragment per entry in the title list, each built through
 * newInstance with that entry. FragmentStatePagerAdapter keeps only saved state for pages outside
 * its range. The page count is the list's size, so the list must not be null.
 */
package com.brataren.client.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brataren.client.fragment.PhotoViewFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    List<String> titles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm, List titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoViewFragment.newInstance(this.titles.get(position));
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }
}
