/*
 * Handles a choice in the long-press popup: it dismisses the popup, then posts an ActionEvent of
 * type copy on the default EventBus. The event carries the tapped view's text for whatever
 * subscriber acts on it.
 */
package com.brataren.client.adapter;

import android.view.View;
import android.widget.TextView;

import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.widget.ActionPopupWindow;
import com.milelia.list.OnItemClickCallback;
import de.greenrobot.event.EventBus;

class CopyMenuItemListener implements OnItemClickCallback{
    final PopupLongClickListener outer;
    final ActionPopupWindow actionPopupWindow;

    CopyMenuItemListener(PopupLongClickListener popupLongClickListener, ActionPopupWindow actionPopupWindow) {
        this.outer = popupLongClickListener;
        this.actionPopupWindow = actionPopupWindow;
    }

    @Override
    public void onItemClick(View clickedView, int position, View anchor, int index) {
        actionPopupWindow.dismiss();
        ActionType type = ActionType.copy;
        // clickedView must be a TextView or the cast throws; the id is fixed at 0 and the third
        // argument is null.
        ActionEvent actionEvent = new ActionEvent(0L, ((TextView) clickedView).getText().toString(), null, type);
        EventBus.getDefault().post(actionEvent);
    }
}
