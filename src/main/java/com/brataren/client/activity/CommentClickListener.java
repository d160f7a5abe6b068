/*
 * Handles taps on the action menu shown for one comment in ContentDetailActivity. Reply, support
 * and copy each pass the stored list position to an activity method. Delete chooses between
 * deleting and reporting by comparing commentUserId with the comment's author id. After any tap,
 * including an unknown view id, the activity's bottom sheet is closed if it is still showing.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.Comment;
import com.brataren.client.R;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.user.LoginActivity;

class CommentClickListener implements View.OnClickListener {

	final ContentDetailActivity activity;

	final int position;
	/**
	 * Used only in the delete branch: an id equal to comment.getComment().getUserId() deletes the
	 * comment, and any other id reports it.
	 */
	final int commentUserId;
	final Comment comment;

	CommentClickListener(ContentDetailActivity activity, int position, int commentUserId, Comment comment) {
		this.activity = activity;
		this.position = position;
		this.commentUserId = commentUserId;
		this.comment = comment;
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.reply: {

				// 已登录
				if (activity.checkLogin()) {
					// Reply opens the composer only when checkLogin returns true; otherwise
					// nothing more happens here.
					activity.openCommentSend(this.position);
				}

				break;
			}
			case R.id.support: {

				activity.supportComment(this.position);

				break;
			}
			case R.id.copy: {

				activity.copyComment(this.position);

				break;
			}
			case R.id.delete: {

				// 已登录
				if (UserPrefs.isLoggedIn(this.activity)) {

					// 自己的评论，需要删除
					if (this.commentUserId == this.comment.getComment().getUserId()) {

						this.activity.deleteComment(this.position);
					}
					else {

						this.activity.reportComment(this.position);
					}
				}
				else {
					// The user is not logged in, so LoginActivity is started for a result under
					// request code 302 instead of deleting or reporting.
					Intent intent = new Intent(this.activity, LoginActivity.class);
					this.activity.startActivityForResult(intent, 302);
					this.activity.overridePendingTransition(R.anim.in_from_right,
							android.R.anim.fade_out);
				}

				break;
			}
			default: {

				break;
			}
		}


		//
		// 如果底部弹出菜单还在就关闭它
		//
		if (this.activity.bottomSheet.isSheetShowing()) {

			this.activity.bottomSheet.dismissSheet();
		}

	}

}
