/*
 * The user id is read when the tap happens, so the profile follows whatever answer the adapter
 * holds then.
 */
package com.brataren.client.adapter;

import android.view.View;

/**
 * Opens the profile of the user of host.adapter's answer.
 */
class UserIdClickListener implements View.OnClickListener {
    final ProductHeaderHolder host;
    final AnswerDetailAdapter session;
    UserIdClickListener(ProductHeaderHolder host, AnswerDetailAdapter session) {
        this.host = host;
        this.session = session;
    }

    @Override
    public void onClick(View view) {
        host.adapter.openUserProfile(host.adapter.answer.getUser().getUserId());
    }
}
