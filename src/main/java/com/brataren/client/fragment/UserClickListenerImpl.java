/*
 * Adapter callbacks for answer details, forwarding to AnswerDetailFragment: a reply tap records
 * the position and opens the comment menu, a support tap supports that comment, and a user tap
 * opens a profile chosen by style.
 */
package com.brataren.client.fragment;

import android.content.Intent;

import com.brataren.client.R;
import com.brataren.client.activity.MerchantHomeActivity;
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.client.adapter.DetailActionListener;
import com.brataren.util.StringUtils;

class UserClickListenerImpl implements DetailActionListener {
    final AnswerDetailFragment owner;

    UserClickListenerImpl(AnswerDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReplyClick(int position) {
        // Stored on the owner before the menu opens, so the owner keeps which comment was tapped.
        owner.reportPosition = position;
        owner.showCommentMenu(position);
    }

    @Override
    public void onSupportClick(int position) {
        owner.supportComment(position);
    }

    @Override
    public void onUserClick(int id, String style) {
        // style arrives as text; non-numeric text or any value other than 3 and 2 does nothing.
        // For id 15 and style "2", MerchantHomeActivity opens with merchantId 15, while style "3"
        // opens OtherUserActivity with the id and style 3.
        if (StringUtils.isNumeric(style)) {
            int trueStyle = Integer.parseInt(style);
            if (trueStyle == 3) {
                Intent intent = new Intent(owner.activity, OtherUserActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("style", 3);
                owner.startActivity(intent);
                owner.activity.overridePendingTransition(
                        R.anim.slide_in_with_alpha, android.R.anim.fade_out);
            } else if (trueStyle == 2) {
                Intent intent = new Intent(owner.activity, MerchantHomeActivity.class);
                intent.putExtra("merchantId", id);
                owner.startActivity(intent);
                owner.activity.overridePendingTransition(
                        R.anim.slide_in_with_alpha, android.R.anim.fade_out);
            }
        }
    }
}
