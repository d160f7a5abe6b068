/*
 * Back button handler bound by the Butter Knife view binder. DebouncingOnClickListener drops rapid
 * repeat taps, and each accepted tap calls onBack().
 */
package com.brataren.client.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultBackClickListener2 extends DebouncingOnClickListener
{

    SearchResultBackClickListener2(SearchResultActivity$$ViewBinder binder, SearchResultActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View view)
    {
        activity.onBack();
    }

    final SearchResultActivity$$ViewBinder binder;
    final SearchResultActivity activity;
}
