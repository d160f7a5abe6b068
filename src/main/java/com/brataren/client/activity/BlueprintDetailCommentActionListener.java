/*
 * Forwards comment-row actions from the detail adapter to BlueprintDetailActivity. Reply records
 * the position and opens the comment menu, and support calls supportComment. A tap on a user opens
 * a profile screen chosen by that user's type.
 */
package com.brataren.client.activity;

import android.content.Intent;

import com.brataren.client.R;
import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.client.adapter.DetailActionListener;
import com.brataren.util.StringUtils;

class BlueprintDetailCommentActionListener implements DetailActionListener {

    final BlueprintDetailActivity activity;

    BlueprintDetailCommentActionListener(BlueprintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplyClick(int position) {
        // The position is saved on the activity before showCommentMenu runs, so it is available
        // there and afterwards.
        activity.reportPosition = position;
        activity.showCommentMenu(position);
    }

    @Override
    public void onSupportClick(int position) {
        activity.supportComment(position);
    }

    @Override
    public void onUserClick(int userId, String type) {
        // The numeric check guards parseInt. Non-numeric types do nothing, and so do numbers other
        // than 2 or 3: "3" opens OtherUserActivity with style 2, and "2" opens
        // MerchantHomeActivity with the id as merchantId.
        if (StringUtils.isNumeric(type)) {
            int level = Integer.parseInt(type);
            if (level == 3) {
                Intent intent2 = new Intent(activity.context, OtherUserActivity.class);
                intent2.putExtra("id", userId);
                intent2.putExtra("style", 2);
                activity.startActivity(intent2);
                activity.overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
            } else if (level == 2) {
                Intent intent = new Intent(activity.context, MerchantHomeActivity.class);
                intent.putExtra("merchantId", userId);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
            }
        }
    }
}
