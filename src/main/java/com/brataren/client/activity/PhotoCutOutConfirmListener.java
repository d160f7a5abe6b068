/*
 * Confirms the crop: it clips the image, compresses it to bytes and returns them under
 * "targetByte" with RESULT_OK.
 */
package com.brataren.client.activity;

import android.app.Activity;
import android.view.View;

class PhotoCutOutConfirmListener implements View.OnClickListener {

    final PhotoCutOutActivity activity;

    PhotoCutOutConfirmListener(PhotoCutOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clipped bitmap is kept on the activity as well as being compressed and sent back.
        activity.croppedBitmap = activity.clipLayout.clip();
        byte[] targetBytes = activity.compressBitmap(activity.croppedBitmap);
        activity.intent.putExtra("targetByte", targetBytes);
        activity.setResult(Activity.RESULT_OK, activity.intent);
        activity.finish();
    }
}
