/*
 * Handles a long press on a picture's description text. It vibrates, then shows the text action
 * menu at the touch point the adapter last recorded. PictureTextMenuCallback handles the chosen
 * item, reading this listener's adapter and position.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.AppConfig;
import com.brataren.util.FeedbackUtils;
import com.brataren.widget.ActionPopupWindow;

class PictureTextLongClickListener implements View.OnLongClickListener {
    final int position;
    final PictureAdapter adapter;

    PictureTextLongClickListener(PictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        FeedbackUtils.vibrate(adapter.context, AppConfig.longPressVibrateMillis);

        ActionPopupWindow popupWindow = new ActionPopupWindow();
        popupWindow.setOnItemClickCallback(new PictureTextMenuCallback(this, popupWindow));
        popupWindow.showTextMenu(adapter.context, v, position, adapter.touchX, adapter.touchY);

        // Returning false reports the long click as not consumed.
        return false;
    }
}
