package com.brataren.client.fragment;

import android.view.View;

import com.brataren.client.activity.DelCoverPicActivity;

import uk.co.senab.photoview.l;

class CoverTapListener implements l {

    final ImagePreviewFragment fragment;

    CoverTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any tap toggles the host's bars, so the host must be a DelCoverPicActivity.
     */
    @Override
    public void a(View view, float v, float v1) {
        ((DelCoverPicActivity) fragment.getActivity()).toggleBars();
    }

}
