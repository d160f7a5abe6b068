/*
 * Confirm callback that deletes the publish item at the activity's selectedPosition, so
 * selectedPosition must be a valid index into publishItems when the user confirms. Cancelling does
 * nothing.
 */
package com.brataren.client.activity.user;

import com.brataren.bean.PublishItem;
import com.brataren.client.UserPrefs;
import com.brataren.client.activity.LoadState;
import com.brataren.net.ApiService;
import com.brataren.util.ConfirmDialogListener;

class PublishDeleteConfirmCallback implements ConfirmDialogListener {

	final UserPublishActivity activity;

	PublishDeleteConfirmCallback(UserPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositiveClick() {
        PublishItem publishItem = activity.publishItems.get(activity.selectedPosition);
        int id = publishItem.getSpId();
        // Skipped while loadState is loading, so repeated confirms do not send a second delete.
        if (activity.loadState != LoadState.loading) {
            ApiService.getInstance(activity)
                    .deleteProduct(activity.messageHandler, UserPrefs.getTicket(activity.context), id, 103);
        }
    }

	@Override
	public void onNegativeClick() {
	}
}
