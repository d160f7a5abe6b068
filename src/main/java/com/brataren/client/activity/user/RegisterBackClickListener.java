/*
 * Closes RegisterActivity on tap with the reverse of its opening animation: the screen beneath
 * fades in while this one slides out to the top.
 */
package com.brataren.client.activity.user;

import android.view.View;

import com.brataren.client.R;

class RegisterBackClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_top);
    }
}
