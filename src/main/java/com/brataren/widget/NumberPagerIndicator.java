package com.brataren.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows "current/count" for a pager, counting pages from 1, and follows the pager as it pages.
 */
public class NumberPagerIndicator extends TextView implements ViewPager.OnPageChangeListener {

    private int currentPage;
    private int countPage;

    public NumberPagerIndicator(Context context) {
        super(context);
    }

    public NumberPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Call after the pager has its adapter: the count is read from it. */
    public void setViewPager(ViewPager pager) {
        // Removed first so that binding the same pager again does not count each page twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        setCountPage(pager.getAdapter().getCount());
        setCurrentPage(pager.getCurrentItem() + 1);
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        setText(currentPage + "/" + countPage);
    }

    public void setCountPage(int count) {
        countPage = count;
        setText(currentPage + "/" + countPage);
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPage(position + 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
