/*
 * Click listener that returns from the search result screen through the activity's back method.
 */
package com.brataren.client.activity;

import android.view.View;

class CommonSearchBackClickListener implements View.OnClickListener {

    final CommonSearchResultActivity activity;

    CommonSearchBackClickListener(CommonSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
