/*
 * Handles the choice made in the image action menu. Item id 0 starts an ImageSaveTask for the
 * picture URL, and any other id counts as a report. When the action goes ahead, it posts an
 * ActionEvent on the default EventBus carrying the picture URL and picture id, with no text, and
 * then closes the popup.
 */
package com.brataren.client.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import com.brataren.bean.Picture;
import com.brataren.client.image.ImageSaveTask;
import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.util.AppUtils;
import com.brataren.widget.ActionPopupWindow;
import com.milelia.list.OnItemClickCallback;

class PictureImageMenuCallback implements OnItemClickCallback {
    final PictureImageLongClickListener listener;
    final ActionPopupWindow popup;

    PictureImageMenuCallback(PictureImageLongClickListener listener, ActionPopupWindow popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onItemClick(View parent, int position, View view, int id) {
        // The picture comes from the position captured when the long-press listener was created.
        Picture picture = listener.adapter.getItem(listener.position);
        ActionType actionType;
        if (id == 0) {
            actionType = ActionType.save;
            String url = picture.getPicUrl();
            // Saving starts the background task and still posts a save event below.
            new ImageSaveTask(listener.adapter.context).execute(url);
        } else {
            if (!AppUtils.checkLoggedIn(listener.adapter.context)) {
                // With no logged-in user the method returns before dismiss, so no event is posted
                // and the popup stays open.
                return;
            }
            actionType = ActionType.report;
        }
        ActionEvent event = new ActionEvent(0L, null, picture.getPicUrl(), actionType);
        event.setPicId(picture.getPicId());
        EventBus.getDefault().post(event);

        popup.dismiss();
    }
}
