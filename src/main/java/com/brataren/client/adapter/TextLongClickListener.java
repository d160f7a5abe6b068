/*
 * Long-press handler shared by a recommendation row's title and description: it vibrates, then
 * shows a copy menu anchored on the pressed view at the touch point stored in the adapter, and
 * TextCopyMenuListener acts on the choice.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.AppConfig;
import com.brataren.util.FeedbackUtils;
import com.brataren.widget.ActionPopupWindow;

class TextLongClickListener implements View.OnLongClickListener {
    final RecommendViewHolder holder;
    final ProductDetailAdapter2 adapter;

    TextLongClickListener(RecommendViewHolder holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        FeedbackUtils.vibrate(this.holder.adapter.context, AppConfig.longPressVibrateMillis);
        ActionPopupWindow popup = new ActionPopupWindow();
        popup.setOnItemClickCallback(new TextCopyMenuListener(this, popup));
        popup.showCopyMenu(this.holder.adapter.context, view, this.holder.getLayoutPosition(), this.holder.adapter.lastX, this.holder.adapter.lastY);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
