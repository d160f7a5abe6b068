/*
 * Forwards a single tap on the preview photo to the hosting DelCoverPicActivity, which toggles its
 * bars; any other host activity fails the cast.
 */
package com.brataren.client.fragment;

import android.view.View;

import com.brataren.client.activity.DelCoverPicActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

class CoverTapListener implements PhotoViewAttacher.OnViewTapListener {

    final ImagePreviewFragment fragment;

    CoverTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
        ((DelCoverPicActivity) fragment.getActivity()).toggleBars();
    }

}
