/*
 * Toggles one brand in the adapter's shared selection list when its row is tapped: an entry with
 * the same brand id is removed, and otherwise the brand is appended. The listener then receives
 * the updated list, which was changed in place, so the caller's own reference sees the change too.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.BrandFilter;

// click listener of the whole brand item view
class BrandFilterClickListener implements View.OnClickListener {
    final BrandFilterAdapter2 adapter;
    final BrandFilter brand;

    BrandFilterClickListener(BrandFilterAdapter2 adapter, BrandFilter brand) {
        this.adapter = adapter;
        this.brand = brand;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedBrands != null && adapter.selectedBrands.size() > 0) {
            int index = adapter.indexOfBrand(adapter.selectedBrands, brand);
            if (index != -1) {
                adapter.selectedBrands.remove(index);
            } else {
                adapter.selectedBrands.add(brand);
            }
        } else {
            adapter.selectedBrands.add(brand);
        }

        adapter.selectListener.onFilterChanged(adapter.selectedBrands);
    }
}
