/*
 * Returns the chosen image paths under "mselectimages", together with the fromCamera flag, then
 * finishes with RESULT_OK and the slide-out animation.
 */
package com.brataren.client.activity;

import android.app.Activity;
import java.util.ArrayList;
import android.content.Intent;
import android.view.View;
import com.brataren.client.R;

class PhotoGallerySubmitListener implements View.OnClickListener {

    final PhotoGalleryActivity activity;

    PhotoGallerySubmitListener(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("fromcamera", activity.fromCamera);
        // When selectedImages is non-null, this is the activity's own list, so the fallback below
        // also adds to it.
        ArrayList<String> selected = activity.selectedImages != null ? activity.selectedImages : new ArrayList<String>();
        // If nothing is selected, the image on the current page is submitted alone, so the result
        // never carries an empty list.
        if (selected.size() == 0) {
            selected.add(activity.images.get(activity.viewPager.getCurrentItem()));
        }
        intent.putStringArrayListExtra("mselectimages", selected);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.screen_slide_out_right);
    }

}
