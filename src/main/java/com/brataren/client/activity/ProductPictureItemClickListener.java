/*
 * Handles a tap on one picture slot in the upload dialog. The slot's position decides between
 * replacing a picture and adding new ones.
 */
package com.brataren.client.activity;

import android.view.View;

class ProductPictureItemClickListener implements View.OnClickListener {
    final ProductPictureActivity activity;
    final int position;

    ProductPictureItemClickListener(ProductPictureActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Positions inside the current list replace the existing picture. For example, with 3
        // pictures, positions 0 to 2 replace and position 3 picks more.
        if (position < activity.pictures.size())
            activity.pickReplacementPicture();
        else
            activity.pickMorePictures();
        // The upload dialog closes on either branch, after the pick has been started.
        activity.uploadDialog.dismiss();
    }
}
