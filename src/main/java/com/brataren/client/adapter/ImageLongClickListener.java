/*
 * Long-press handler for an image caption: it vibrates, then shows a copy/report popup at the last
 * touch point stored in the adapter, and ImageCopyReportMenuListener handles the choice.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.AppConfig;
import com.brataren.util.FeedbackUtils;
import com.brataren.widget.ActionPopupWindow;

class ImageLongClickListener implements View.OnLongClickListener {
    final ImageViewHolder2 holder;
    final ProductDetailAdapter2 adapter;

    ImageLongClickListener(ImageViewHolder2 holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        FeedbackUtils.vibrate(this.holder.adapter.context, AppConfig.longPressVibrateMillis);
        ActionPopupWindow popup = new ActionPopupWindow();
        popup.setOnItemClickCallback(new ImageCopyReportMenuListener(this, popup));
        // lastX and lastY are raw screen coordinates, set by the caption's touch tracker as the
        // press began.
        popup.showCopyReportMenu(this.holder.adapter.context, view, this.holder.getLayoutPosition(), this.holder.adapter.lastX, this.holder.adapter.lastY);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
