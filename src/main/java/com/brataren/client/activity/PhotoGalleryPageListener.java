/*
 * Keeps the gallery checkbox in step with paging. Each newly selected page index goes to
 * updateCheckBox, while scroll-state and offset callbacks are ignored.
 */
package com.brataren.client.activity;

import android.support.v4.view.ViewPager;

class PhotoGalleryPageListener implements ViewPager.OnPageChangeListener {

    final PhotoGalleryActivity activity;

    PhotoGalleryPageListener(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position,
                               float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This runs once per settled page change, after a swipe or a programmatic move.
        activity.updateCheckBox(position);
    }

}
