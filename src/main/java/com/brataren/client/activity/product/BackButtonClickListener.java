/*
 * Calls ReportActivity.onBack on click. Because it extends ButterKnife's
 * DebouncingOnClickListener, doClick runs instead of onClick, and closely repeated clicks are
 * dropped.
 */
package com.brataren.client.activity.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {

    final ReportActivity$$ViewBinder binder;

    final ReportActivity activity;

    BackButtonClickListener(ReportActivity$$ViewBinder viewBinder, ReportActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onBack();
    }
}
