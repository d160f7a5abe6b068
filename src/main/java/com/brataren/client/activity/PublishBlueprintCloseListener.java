/*
 * Dismisses the activity's option dialog on click without changing any other blueprint state.
 */
package com.brataren.client.activity;

import android.view.View;

class PublishBlueprintCloseListener implements View.OnClickListener {

    final PublishBlueprintActivity activity;

    PublishBlueprintCloseListener(PublishBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.optionDialog.dismiss();
    }
}
