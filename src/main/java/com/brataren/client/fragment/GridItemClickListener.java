package com.brataren.client.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brataren.bean.Image;
import com.brataren.util.AppUtils;

import java.util.ArrayList;

/**
 * Handles taps on the image grid of an ImageSelectFragment, ignoring them when
 * AppUtils.isClickAllowed() refuses. With a camera cell shown, position 0 opens the camera and
 * other positions shift down by one to index the image list. In select mode 1 a tap opens the
 * gallery over all current image paths; in any other mode it opens the cropper for the tapped
 * image, but only when a callback is attached.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {

    final ImageSelectFragment fragment;

    GridItemClickListener(ImageSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (AppUtils.isClickAllowed()) {
            if (fragment.adapter.isShowCamera()) {
                // 如果显示照相机，则第一个Grid显示为照相机，处理特殊逻辑
                if (position == 0) {
                    fragment.openCamera();
                } else {
                    // 正常操作
                    if (fragment.selectMode == 1) {
                        ArrayList<String> list = new ArrayList<>();
                        for (Image image : fragment.images) {
                            list.add(image.getPath());
                        }
                        // The camera cell occupies grid slot 0, so grid position 5 starts the
                        // gallery at image index 4.
                        fragment.openGallery(position - 1, list, fragment.selectedPaths, false);

                    } else {
                        if (fragment.callback != null) {
                            Image image = (Image) parent.getAdapter().getItem(position);
                            fragment.openCrop(image.getPath());
                        }
                    }
                }
            } else {
                if (fragment.selectMode == 1) {
                    ArrayList<String> list = new ArrayList<>();
                    for (Image image : fragment.images) {
                        list.add(image.getPath());
                    }
                    // Without the camera cell, grid position and image index are the same.
                    fragment.openGallery(position, list, fragment.selectedPaths, false);
                } else {
                    if (fragment.callback != null) {
                        Image image = (Image) parent.getAdapter().getItem(position);
                        fragment.openCrop(image.getPath());
                    }
                }
            }

        }
    }

}
