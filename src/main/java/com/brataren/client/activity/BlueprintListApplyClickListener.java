package com.brataren.client.activity;

import android.view.View;

class BlueprintListApplyClickListener implements View.OnClickListener {

    final BlueprintListActivity activity;

    BlueprintListApplyClickListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
        activity.actionDialog.dismiss();
    }
}
