/*
 * Callbacks from the comment list adapter into the video detail screen. Supporting a comment
 * records reportPosition and then calls supportComment, and opposing opens the comment menu. A
 * related video tap swaps productId and pageNumber and reloads the detail, while a user tap opens
 * a page chosen by a numeric code in userName.
 */
package com.brataren.client.activity;

import android.content.Intent;

import com.brataren.client.activity.user.OtherUserActivity;
import com.brataren.client.adapter.CommentActionListener3;
import com.brataren.util.StringUtils;

class VideoDetailCommentListener implements CommentActionListener3 {

    final VideoDetailActivity activity;

    VideoDetailCommentListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSupport(int position) {
        activity.reportPosition = position;
        activity.supportComment(position);
    }

    @Override
    public void onOppose(int position) {
        activity.showCommentMenu(position);
    }

    @Override
    public void onVideoClick(int productId, int pageNumber) {
        // The controller is reset and playback stopped before the ids change and videoUrl is
        // cleared, so refreshDetail() starts without the old video.
        activity.mediaController.reset();
        activity.productId = productId;
        activity.pageNumber = pageNumber;

        activity.videoView.stopPlayback();
        activity.videoUrl = "";
        activity.refreshDetail();
    }

    @Override
    public void onUserClick(int userId, String userName) {
        // userName is read as a type code. 3 opens OtherUserActivity with style 1, 2 opens
        // MerchantHomeActivity, and any other number or non-numeric text does nothing.
        if (StringUtils.isNumeric(userName)) {
            int name = Integer.parseInt(userName);
            if (name == 3) {
                Intent intent = new Intent(activity.context, OtherUserActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("style", 1);
                activity.startActivity(intent);
            } else if (name == 2) {

                Intent intent = new Intent(activity.context, MerchantHomeActivity.class);
                intent.putExtra("merchantId", userId);
                activity.startActivity(intent);
            }
        }
    }
}
