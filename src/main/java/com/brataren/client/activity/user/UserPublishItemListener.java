/*
 * Row callbacks for the user publish list. A row tap opens the content detail for that entry's
 * spid with request code 102; the more-actions tap stores the position and opens the options
 * dialog.
 */
package com.brataren.client.activity.user;

import android.content.Intent;

import com.brataren.bean.PublishItem;
import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.client.listener.PositionListener;

class UserPublishItemListener implements PositionListener {

    final UserPublishActivity activity;

    UserPublishItemListener(UserPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        PublishItem publishItem = activity.publishItems.get(position);
        Intent intent = new Intent(activity, ContentDetailActivity.class);
        intent.putExtra("id", publishItem.getSpId());
        activity.startActivityForResult(intent, 102);
        activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);

    }

    @Override
    public void onMoreActionsClick(int position) {
        // Stored first so the dialog's buttons can find the same entry later through
        // selectedPosition.
        activity.selectedPosition = position;
        activity.showOptionDialog();
    }
}
