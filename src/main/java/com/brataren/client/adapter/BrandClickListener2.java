/*
 * Click handler for the brand area of the product detail list: when a detail listener is set, it
 * logs an analytics event and passes that product's brand id to the listener.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.DetailItem;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class BrandClickListener2 implements View.OnClickListener {
    final ProductDetailAdapter2 adapter;

    BrandClickListener2(ProductDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if(this.adapter.detailListener != null) {
            // The position comes from the adapter's productHolder, not from the clicked view, so
            // the brand is read from the item at the header row's position.
            int i = this.adapter.productHolder.getAdapterPosition();
            MobclickAgent.onEvent(this.adapter.context, AnalyticsEvents.productDetailBrandShade);
            this.adapter.detailListener.onBrandClick(this.adapter.items.get(i).getProduct().getBrandId());
        }
    }
}
