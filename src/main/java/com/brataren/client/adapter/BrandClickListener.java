/*
 * Forwards a tap on a certificated-brand tile to the CategoryAdapter4 listener, passing the brand
 * id and merchant id of the brand fixed when the adapter bound the tile.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.bean.CertificatedBrand;

class BrandClickListener implements View.OnClickListener {
    final CertificatedBrand brand;
    final CategoryAdapter4 adapter;

    BrandClickListener(CategoryAdapter4 adapter, CertificatedBrand brand) {
        this.adapter = adapter;
        this.brand = brand;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onBrandClick(brand.getBrandId(), brand.getMerchantId());
    }
}
