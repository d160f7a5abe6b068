/*
 * Close handler that leaves the topic list through closeWithAnimation() on any tap.
 */
package com.brataren.client.activity;

import android.view.View;

class TopicListClickListener implements View.OnClickListener {

    final TopicListActivity activity;

    TopicListClickListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeWithAnimation();
    }
}
