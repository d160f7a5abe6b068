/*
 * Handles a choice in the save/report popup of an image. Index 0 saves the picture by running an
 * ImageSaveTask with its URL. Any other index posts a report event on the default EventBus.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.DetailItem;
import com.brataren.client.image.ImageSaveTask;
import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.widget.ActionPopupWindow;
import com.milelia.list.OnItemClickCallback;
import de.greenrobot.event.EventBus;

class ImageSaveReportMenuListener implements OnItemClickCallback {
    final ImageLongClickMenuListener listener;
    final ActionPopupWindow popup;

    ImageSaveReportMenuListener(ImageLongClickMenuListener listener, ActionPopupWindow popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position, View itemView, int index) {
        this.popup.dismiss();
        ActionType type;
        ActionEvent event;
        if(index == 0) {
            type = ActionType.save;
            // The save branch finds the item by the position argument the popup hands back, while
            // the report branch uses the holder's layout position.
            String url = this.listener.holder.adapter.items.get(position).getPicture().getPicUrl();
            (new ImageSaveTask(this.listener.holder.adapter.context)).execute(new String[]{url});
        } else {
            type = ActionType.report;
            // The report event carries the product id from item 0, no text, and this row's picture
            // URL, and the picture id is set on it next.
            event = new ActionEvent(this.listener.holder.adapter.items.get(0).getProduct().getSpId(), (String)null, this.listener.holder.adapter.items.get(this.listener.holder.getLayoutPosition()).getPicture().getPicUrl(), type);
            event.setPicId(this.listener.holder.adapter.items.get(this.listener.holder.getLayoutPosition()).getPicture().getPicId());
            EventBus.getDefault().post(event);
        }

    }
}
