/*
 * Tap handler for a brand product row. It reports the list position fixed when getView attached it
 * to onProductClick, so product rows report 1 and up.
 */
package com.brataren.client.adapter;

import android.view.View;

final class ProductClickListener implements View.OnClickListener {
    final BrandProductAdapter adapter;
    final int position;

    ProductClickListener(BrandProductAdapter infoadapter, int pos) {
        adapter = infoadapter;
        position = pos;
    }

    public void onClick(View view) {
    	adapter.listener.onProductClick(position);
    }
}
