/*
 * Handles a single tap on a zoomable photo by playing the click sound and toggling the gallery's
 * bars. The host activity must be a PhotoGalleryActivity, or the cast throws.
 */
package com.brataren.client.fragment;

import android.view.View;

import com.brataren.client.activity.PhotoGalleryActivity;
import com.brataren.util.FeedbackUtils;

/**
 * 图片点击
 */
class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {
    final PhotoViewFragment fragment;

    PhotoTapListener(PhotoViewFragment photoViewFragment) {
        this.fragment = photoViewFragment;
    }

    @Override
    public void onViewTap(View view, float v, float v2) {
        FeedbackUtils.playClickSound(fragment.getActivity());
        ((PhotoGalleryActivity) fragment.getActivity()).toggleBars();
    }
}
