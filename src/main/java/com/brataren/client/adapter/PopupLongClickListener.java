/*
 * On long press, vibrates for AppConfig.longPressVibrateMillis and shows an ActionPopupWindow at
 * the raw touch point that RawTouchListener stored in the adapter's startX and startY. The popup's
 * item choice goes to CopyMenuItemListener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.AppConfig;
import com.brataren.util.FeedbackUtils;
import com.brataren.widget.ActionPopupWindow;

class PopupLongClickListener implements View.OnLongClickListener {
    final ProductHeaderHolder holder;
    final AnswerDetailAdapter outer;

    PopupLongClickListener(ProductHeaderHolder holder, AnswerDetailAdapter outer) {
        this.holder = holder;
        this.outer = outer;
    }

    @Override
    public boolean onLongClick(View v) {
        FeedbackUtils.vibrate(holder.adapter.context, AppConfig.longPressVibrateMillis);
        ActionPopupWindow actionPopupWindow = new ActionPopupWindow();
        actionPopupWindow.setOnItemClickCallback(new CopyMenuItemListener(this, actionPopupWindow));
        actionPopupWindow.show(holder.adapter.context, v, holder.getLayoutPosition(), holder.adapter.startX, holder.adapter.startY);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
