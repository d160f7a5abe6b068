/*
 * Opens HowBlueprintActivity from the blueprint list with a plain startActivity, not for result.
 * The new screen slides in from the right while the list fades out.
 */
package com.brataren.client.activity;

import android.content.Intent;
import android.view.View;

import com.brataren.client.R;

class BlueprintListHowClickListener implements View.OnClickListener {

    final BlueprintListActivity activity;

    BlueprintListHowClickListener(BlueprintListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, HowBlueprintActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, android.R.anim.fade_out);
    }
}
