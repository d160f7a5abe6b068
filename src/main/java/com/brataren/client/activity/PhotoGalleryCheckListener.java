/*
 * Toggles whether the image on the current gallery page is selected. It keeps the activity's
 * selectedImages list, the checkbox and the confirm button in step.
 */
package com.brataren.client.activity;

import android.view.View;

import java.util.ArrayList;

import com.brataren.util.ToastUtils;

class PhotoGalleryCheckListener implements View.OnClickListener {

    final PhotoGalleryActivity activity;

    PhotoGalleryCheckListener(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int index = activity.viewPager.getCurrentItem();
        String target = activity.images.get(index);
        // A null or empty list skips the limit check and always accepts the first image, creating
        // the list if needed.
        if (activity.selectedImages != null && activity.selectedImages.size() > 0) {
            if (activity.selectedImages.contains(target)) {
                activity.selectedImages.remove(target);
                activity.checkBox.setChecked(false);
                activity.updateConfirmButton(activity.selectedImages);
            } else if (activity.selectedImages.size() < activity.maxCount) {
                activity.selectedImages.add(target);
                activity.checkBox.setChecked(true);
                activity.updateConfirmButton(activity.selectedImages);
            } else {
                activity.checkBox.setChecked(false);
                ToastUtils.showToast(activity, "最多只能选择" + activity.maxCount + "张照片");
            }
        } else {
            if (activity.selectedImages == null) {
                activity.selectedImages = new ArrayList<>();
            }
            activity.selectedImages.add(target);
            activity.checkBox.setChecked(true);
            activity.updateConfirmButton(activity.selectedImages);
        }

    }

}
