/*
 * Click handler for a brand row's remove icon: it deletes the entry at the row's current layout
 * position from the adapter's list and reports the shortened list through onFilterChanged.
 */
package com.brataren.client.adapter;

import android.view.View;

class BrandRemoveClickListener implements View.OnClickListener{
    final BrandFilterHolder holder;
    final BrandFilterAdapter adapter;
    BrandRemoveClickListener(BrandFilterHolder brandFilterHolder, BrandFilterAdapter brandFilterAdapter) {
        this.holder = brandFilterHolder;
        this.adapter = brandFilterAdapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        holder.owner.brands.remove(position);
        holder.owner.listener.onFilterChanged(holder.owner.brands);
    }
}
