/*
 * Makes the @nickname part of a reply clickable, drawn in the reply_name color with no underline.
 * A tap on it is reported as onUserClick with the parent comment's user id and role.
 */
package com.brataren.client.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import com.brataren.client.R;

class ReplyClickableSpan extends ClickableSpan {

    final int userId;
    final String role;

    final MixedContentAdapter outer;

    ReplyClickableSpan(MixedContentAdapter outer, int userId, String role) {
        this.outer = outer;
        this.userId = userId;
        this.role = role;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(outer.context.getResources().getColor(R.color.reply_name));
    }

    @Override
    public void onClick(View widget) {
        // Ids of 0 or below are ignored; other ids need actionListener to be set.
        if(userId > 0){
            outer.actionListener.onUserClick(userId, role);
        }
    }
}
