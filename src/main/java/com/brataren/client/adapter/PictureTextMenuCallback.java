/*
 * Handles the choice made in the text action menu: item id 0 means copy and any other id means
 * report. It posts an ActionEvent carrying the shown text and the picture id, with no URL, and
 * then closes the popup. This path has no login check.
 */
package com.brataren.client.adapter;

import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.widget.ActionPopupWindow;
import com.milelia.list.OnItemClickCallback;

class PictureTextMenuCallback implements OnItemClickCallback {
    final PictureTextLongClickListener listener;
    final ActionPopupWindow popup;

    PictureTextMenuCallback(PictureTextLongClickListener listener, ActionPopupWindow popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onItemClick(View parent, int position, View view, int id) {
        ActionType actionType = id == 0 ? ActionType.copy : ActionType.report;

        // The parent view handed back by the popup must be a TextView, or this cast throws
        // ClassCastException.
        TextView textView = (TextView) parent;
        ActionEvent event = new ActionEvent(0L, textView.getText().toString(), null, actionType);
        event.setPicId(listener.adapter.getItem(listener.position).getPicId());
        EventBus.getDefault().post(event);

        popup.dismiss();
    }
}
