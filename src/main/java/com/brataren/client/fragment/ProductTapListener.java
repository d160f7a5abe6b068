/*
 * On a tap of the preview image, plays the click sound and asks the hosting ProductGalleryActivity
 * to finish with its result; any other host activity fails the cast.
 */
package com.brataren.client.fragment;

import android.view.View;

import com.brataren.client.activity.product.ProductGalleryActivity;
import com.brataren.util.FeedbackUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

class ProductTapListener implements PhotoViewAttacher.OnViewTapListener {

    final ImagePreviewFragment fragment;

    ProductTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
        FeedbackUtils.playClickSound(fragment.getActivity());
        ((ProductGalleryActivity) fragment.getActivity()).finishWithResult();
    }

}
