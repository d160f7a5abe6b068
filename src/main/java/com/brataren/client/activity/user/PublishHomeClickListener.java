/*
 * Opens the publish home page for the entry chosen in the options dialog. It passes that entry's
 * spid and the current editMode as type, then closes the dialog.
 */
package com.brataren.client.activity.user;

import android.content.Intent;
import android.view.View;

import com.brataren.bean.PublishItem;
import com.brataren.client.R;
import com.brataren.client.activity.PerPublishHomePageActivity;

class PublishHomeClickListener implements android.view.View.OnClickListener {

    final UserPublishActivity activity;

    PublishHomeClickListener(UserPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PerPublishHomePageActivity.class);
        // selectedPosition is set by the more-actions callback before the dialog opens, so it must
        // still be a valid index into publishItems when this runs.
        PublishItem publishItem = activity.publishItems.get(activity.selectedPosition);
        intent.putExtra("spid", publishItem.getSpId());
        intent.putExtra("type", activity.editMode);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.screen_slide_in_right, android.R.anim.fade_out);
        // Dismissed only after the new screen is started and its transition is set.
        activity.optionDialog.dismiss();
    }

}
