/*
 * Click handler for the brand header's official area; each click calls onOfficialBrandPageClick on
 * the adapter's listener and passes no row data.
 */
package com.brataren.client.adapter;

import android.view.View;

final class BrandCountClickListener implements View.OnClickListener {
    final BrandProductAdapter adapter;

    BrandCountClickListener(BrandProductAdapter infoadapter) {
        adapter = infoadapter;
    }

    public void onClick(View view) {
        adapter.listener.onOfficialBrandPageClick();
    }
}
