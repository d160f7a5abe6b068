/*
 * Handles a pick in the popup that AboutBrandLongClickListener shows. It posts a copy ActionEvent
 * carrying the brand's title on the default EventBus, then dismisses the popup.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.widget.ActionPopupWindow;

class AboutBrandShareCallback implements com.milelia.list.OnItemClickCallback {

    final AboutBrandLongClickListener listener;
    final ActionPopupWindow dialog;

    AboutBrandShareCallback(AboutBrandLongClickListener listener, ActionPopupWindow dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int type, View source, int i1) {
        // The view, type and position arguments are ignored, so every item in the popup acts as
        // copy.
        ActionType t = ActionType.copy;
        // The brand is reached through the listener's activity, which is why the listener is held
        // rather than the activity.
        ActionEvent event = new ActionEvent(0L, listener.activity.brand.getTitle(), null, t);
        de.greenrobot.event.EventBus.getDefault().post(event);
        dialog.dismiss();
    }
}
