/*
 * Handles the buttons of the preview's bottom-sheet menu: any click first closes the sheet if it
 * is showing, then save calls the fragment's saveImage and the event button posts an ImageEvent
 * carrying the image id and URL on the default EventBus; other ids, such as cancel, only close the
 * sheet.
 */
package com.brataren.client.fragment;

import android.view.View;

import com.brataren.client.R;
import com.brataren.event.ImageEvent;

class MenuClickListener implements View.OnClickListener {

    final PreviewLongClickListener pressHandler;

    MenuClickListener(PreviewLongClickListener listener) {
        pressHandler = listener;
    }

    @Override
    public void onClick(View view) {
        if (pressHandler.fragment.bottomSheet.isSheetShowing()) {
            pressHandler.fragment.bottomSheet.dismissSheet();
        }

        switch (view.getId()) {
            case R.id.bs_save:
                pressHandler.fragment.saveImage();
                break;
            case R.id.bs_event:
                ImageEvent item = new ImageEvent(pressHandler.fragment.imageId, pressHandler.fragment.imageUrl);
                de.greenrobot.event.EventBus.getDefault().post(item);
                break;
            default:
                break;
        }
    }

}
