/*
 * Page change listener that ProductGalleryActivity adds to its pager. All three callbacks are
 * empty, so page changes cause nothing through it, and the activity reads the current page from
 * the pager only when finishing.
 */
package com.brataren.client.activity.product;

import android.support.v4.view.ViewPager;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {

    final ProductGalleryActivity activity;

    GalleryPageChangeListener(ProductGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
