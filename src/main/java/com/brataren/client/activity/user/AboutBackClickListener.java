/*
 * Sends a debounced click on AboutActivity's back control to its onBack() method, and keeps the
 * view binder alongside the activity.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBackClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutBackClickListener(AboutActivity$$ViewBinder aboutActivityViewBinder, AboutActivity activity) {
        binder = aboutActivityViewBinder;
        this.activity = activity;
    }

    /**
     * The butterknife DebouncingOnClickListener base calls doClick, and it drops clicks that
     * arrive too soon after another.
     */
    @Override
    public void doClick(View view) {
        activity.onBack();
    }
}
