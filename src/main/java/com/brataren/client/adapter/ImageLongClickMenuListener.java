/*
 * Long-press handler for the image itself: after a vibration it shows a save/report popup at the
 * touch point recorded by the image's touch tracker, and ImageSaveReportMenuListener acts on the
 * choice.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.AppConfig;
import com.brataren.util.FeedbackUtils;
import com.brataren.widget.ActionPopupWindow;

class ImageLongClickMenuListener implements View.OnLongClickListener {
    final ImageViewHolder2 holder;
    final ProductDetailAdapter2 adapter;

    ImageLongClickMenuListener(ImageViewHolder2 holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        FeedbackUtils.vibrate(this.holder.adapter.context, AppConfig.longPressVibrateMillis);
        ActionPopupWindow popup = new ActionPopupWindow();
        popup.setOnItemClickCallback(new ImageSaveReportMenuListener(this, popup));
        popup.showSaveReportMenu(this.holder.adapter.context, view, this.holder.getLayoutPosition(), this.holder.adapter.lastX, this.holder.adapter.lastY);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
