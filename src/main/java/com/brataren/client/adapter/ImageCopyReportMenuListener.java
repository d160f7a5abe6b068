/*
 * Handles a choice in the copy/report popup opened by a long press on an image caption. It closes
 * the popup and posts an action event on the default EventBus, carrying the product id, the text
 * of the view passed in and the picture id of the row.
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

 class ImageCopyReportMenuListener implements OnItemClickCallback {
    final ImageLongClickListener listener;
    final ActionPopupWindow popup;

    ImageCopyReportMenuListener(ImageLongClickListener listener, ActionPopupWindow popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position, View itemView, int index) {
        this.popup.dismiss();
        // Index 0 means copy, and any other index means report.
        ActionType type = index == 0 ? ActionType.copy : ActionType.report;
        // The product id always comes from item 0, while the picture comes from the holder's own
        // layout position.
        ActionEvent event = new ActionEvent(this.listener.holder.adapter.items.get(0).getProduct().getSpId(), ((TextView)view).getText().toString(), (String)null, type);
        event.setPicId(this.listener.holder.adapter.items.get(this.listener.holder.getLayoutPosition()).getPicture().getPicId());
        EventBus.getDefault().post(event);
    }
}
