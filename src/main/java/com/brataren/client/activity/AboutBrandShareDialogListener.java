/*
 * Callback for the long-press popup. Whichever item is picked, it posts an ActionEvent of type
 * copy, carrying the brand description, on the default EventBus, then dismisses the popup; the
 * click arguments are not read.
 */
package com.brataren.client.activity;

import android.view.View;

import com.brataren.event.ActionEvent;
import com.brataren.event.ActionType;
import com.brataren.widget.ActionPopupWindow;
import com.milelia.list.OnItemClickCallback;

import de.greenrobot.event.EventBus;

/**
 * 长按弹窗的复制项监听
 */
class AboutBrandShareDialogListener implements OnItemClickCallback {

    /**
     * The activity, and through it the brand, is reached via outer.activity.
     */
    final AboutBrandLongClickListener2 outer;
    final ActionPopupWindow dialog;

    AboutBrandShareDialogListener(AboutBrandLongClickListener2 aboutBrandLongClickListener2, ActionPopupWindow dialog) {
        this.outer = aboutBrandLongClickListener2;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int code, View actionView, int position) {
        // 发出事件
        ActionEvent event = new ActionEvent(0L, outer.activity.brand.getDescribe(), null, ActionType.copy);
        EventBus.getDefault().post(event);

        // Dismissed after posting, so the popup closes on every pick.
        dialog.dismiss();
    }
}
