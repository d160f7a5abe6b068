/*
 * Clickable span over the '@' and nickname inside a reply's own content text. It uses the
 * bg_btn_search color without an underline. When tapped, it passes the parent author's id and the
 * comment's toRole to onUserClick, but only if the id is positive.
 */
package com.brataren.client.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brataren.client.R;

final class ReplyClickSpan2 extends ClickableSpan {

    final CommentAdapter adapter;
    final int userId;
    final String role;

    ReplyClickSpan2(CommentAdapter listener, int user, String r) {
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
