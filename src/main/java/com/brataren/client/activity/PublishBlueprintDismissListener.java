/*
 * Dismisses the activity's option dialog on click without changing any other blueprint state.
 */
package com.brataren.client.activity;

import android.view.View;

class PublishBlueprintDismissListener implements View.OnClickListener {

    final PublishBlueprintActivity activity;

    PublishBlueprintDismissListener(PublishBlueprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.optionDialog.dismiss();
    }
}
