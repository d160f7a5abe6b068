/*
 * Close handler that leaves the secondary category screen through closeWithAnimation() on any tap.
 */
package com.brataren.client.activity;

import android.view.View;

class SecondaryCategoryClickListener implements View.OnClickListener {

    final SecondaryCategoryActivity activity;

    SecondaryCategoryClickListener(SecondaryCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeWithAnimation();
    }
}
