/*
 * Makes the "@name" part of a reply text a blue, non-underlined link that reports the replied
 * user's id and role to the adapter's DetailActionListener.
 */
package com.brataren.client.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brataren.client.R;

class ReplyClickSpan extends ClickableSpan {
    final ProductDetailAdapter adapter;
    final int userId;
    final String role;

    ReplyClickSpan(ProductDetailAdapter adapter, int userId, String role) {
        this.adapter = adapter;
        this.userId = userId;
        this.role = role;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(adapter.context.getResources().getColor(R.color.text_color_blue));
    }

    @Override
    public void onClick(View widget) {
        // Ids of zero or less are ignored, so no user callback fires for them.
        if (userId > 0) {
            adapter.listener.onUserClick(userId, role);
        }
    }
}
