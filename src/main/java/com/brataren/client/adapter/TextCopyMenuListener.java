/*
 * Handles a choice in the copy popup opened from a recommendation row's title or description. It
 * closes the popup and posts a copy action event on the default EventBus, with the product id from
 * item 0 and the text of the view passed in.
 */
package com.brataren.client.adapter;

import android.view.View;
import android.widget.TextView;

import com.brataren.client.DetailItem;
import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.widget.ActionPopupWindow;
import com.milelia.list.OnItemClickCallback;
import de.greenrobot.event.EventBus;

class TextCopyMenuListener implements OnItemClickCallback {
    final TextLongClickListener listener;
    final ActionPopupWindow popup;

    TextCopyMenuListener(TextLongClickListener listener, ActionPopupWindow popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position, View itemView, int index) {
        this.popup.dismiss();
        // Every choice counts as copy, whatever its index.
        ActionType type = ActionType.copy;
        ActionEvent event = new ActionEvent(this.listener.holder.adapter.items.get(0).getProduct().getSpId(), ((TextView)view).getText().toString(), (String)null, type);
        EventBus.getDefault().post(event);
    }
}
