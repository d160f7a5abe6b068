/*
 * Forwards a debounced click to RetrieveActivity.sendCode(); this class adds no checks of its own
 * and keeps the view binder with the activity.
 */
package com.brataren.client.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetrieveSendCodeClickListener extends DebouncingOnClickListener {
    final RetrieveActivity$$ViewBinder binder;
    final RetrieveActivity activity;

    RetrieveSendCodeClickListener(RetrieveActivity$$ViewBinder retrieveActivityViewBinder, RetrieveActivity activity) {
        binder = retrieveActivityViewBinder;
        this.activity = activity;
    }

    /**
     * The base class debouncing drops a second tap that arrives right after the first.
     */
    @Override
    public void doClick(View view) {
        activity.sendCode();
    }
}
