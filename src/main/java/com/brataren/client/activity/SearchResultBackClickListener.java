/*
 * Back control handler produced by the search result view binder. Its debouncing base filters
 * repeated clicks and passes one to onBackTo.
 */
package com.brataren.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultBackClickListener extends DebouncingOnClickListener {

    final NewSearchResultActivity$$ViewBinder binder;
    final NewSearchResultActivity activity;

    SearchResultBackClickListener(NewSearchResultActivity$$ViewBinder binder, NewSearchResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBackTo();
    }
}
