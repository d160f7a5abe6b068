/*
 * Pager adapter over fixed lists of fragments and titles, where page p shows fragments.get(p) and
 * is labelled titles.get(p); the page count comes from the fragment list, so titles needs at least
 * as many entries.
 */
package com.brataren.client.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brataren.client.fragment.SubjectListFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments;

	private List<String> titles;


	public TabPagerAdapter(FragmentManager fm, List<Fragment> fs,
			List<String> ts) {
		super(fm);
		fragments = fs;
		titles = ts;

	}

	@Override
	public Fragment getItem(int p) {
		if (fragments.get(p).getClass() == SubjectListFragment.class) {
		}

		// The same fragment instance from the list is returned each time the pager asks for this
		// page.
		return fragments.get(p);
	}

	@Override
	public int getCount() {
		return fragments.size();

	}

	@Override
	public CharSequence getPageTitle(int p) {

		return titles.get(p);
	}

}
