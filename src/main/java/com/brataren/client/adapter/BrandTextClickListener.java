package com.brataren.client.adapter;

import android.view.View;

/**
 * Tapping the brand description reports to the page listener, which receives no row data.
 */
final class BrandTextClickListener implements View.OnClickListener {
    final BrandProductAdapter adapter;

    BrandTextClickListener(BrandProductAdapter infoadapter) {
        adapter = infoadapter;
    }

    public void onClick(View view) {
        adapter.listener.onBrandDescriptionClick();
    }
}
