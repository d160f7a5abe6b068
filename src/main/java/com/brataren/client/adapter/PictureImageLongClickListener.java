/*
 * Handles a long press on a picture image. It vibrates for the configured time, then shows the
 * image action menu at the touch point the adapter last recorded. PictureImageMenuCallback handles
 * the chosen item, reading this listener's adapter and position.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.AppConfig;
import com.brataren.util.FeedbackUtils;
import com.brataren.widget.ActionPopupWindow;

class PictureImageLongClickListener implements View.OnLongClickListener {
    final PictureAdapter adapter;
    final int position;

    PictureImageLongClickListener(PictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        FeedbackUtils.vibrate(adapter.context, AppConfig.longPressVibrateMillis);

        ActionPopupWindow popupWindow = new ActionPopupWindow();
        popupWindow.setOnItemClickCallback(new PictureImageMenuCallback(this, popupWindow));
        popupWindow.showImageMenu(adapter.context, v, position, adapter.touchX, adapter.touchY);

        // Returning false reports the long click as not consumed.
        return false;
    }
}
