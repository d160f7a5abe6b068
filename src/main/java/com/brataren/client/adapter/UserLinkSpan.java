/*
 * A clickable text span drawn without underline in the red_ff4961 color resource, read through
 * owner.context. A click forwards its user id and name to owner.listener.onUserClick only when the
 * id is positive, so a zero or negative id leaves styled text that does nothing when tapped.
 */
package com.brataren.client.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brataren.client.R;

class UserLinkSpan extends ClickableSpan {
    final int userId;
    final String userName;
    final AnswerDetailAdapter owner;

    UserLinkSpan(AnswerDetailAdapter answerDetailAdapter, int i, String s) {
        this.owner = answerDetailAdapter;
        this.userId = i;
        this.userName = s;
    }

    @Override public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(this.owner.context.getResources().getColor(R.color.red_ff4961));
    }

    @Override public void onClick(View view) {
        if (this.userId > 0) {
            this.owner.listener.onUserClick(userId, userName);
        }
    }
}
