/*
 * Back control handler created by the search screen's view binder. ButterKnife's debouncing base
 * drops rapid repeat clicks and passes one click to onBack.
 */
package com.brataren.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClickListener extends DebouncingOnClickListener {

    final NewSearchActivity$$ViewBinder binder;
    final NewSearchActivity activity;

    SearchBackClickListener(NewSearchActivity$$ViewBinder binder, NewSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBack();
    }
}
