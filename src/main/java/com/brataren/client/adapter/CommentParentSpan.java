/*
 * Clickable span over the '@nickname' part of a quoted parent in a commentType 0 row. It draws in
 * the bg_btn_search color without an underline. When tapped, it passes the stored user id and role
 * to the adapter's listener, but only if the id is positive; 0 or below does nothing.
 */
package com.brataren.client.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brataren.client.R;

final class CommentParentSpan extends ClickableSpan {

    final CommentAdapter adapter;
    final int userId;
    final String role;

    CommentParentSpan(CommentAdapter listener, int user, String r) {
        adapter = listener;
        userId = user;
        role = r;
    }

    public void updateDrawState(TextPaint textpaint) {
        super.updateDrawState(textpaint);
        textpaint.setUnderlineText(false);
        textpaint.setColor(adapter.context.getResources().getColor(R.color.bg_btn_search));
    }

    public void onClick(View view) {
        if (userId > 0)
            adapter.listener.onUserClick(userId, role);
    }
}
