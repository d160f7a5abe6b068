/*
 * Click handler for the shop name in a recommendation row: when a detail listener is set, it logs
 * the brand-logo analytics event and reports the brand id of the product at the row's adapter
 * position.
 */
package com.brataren.client.adapter;

import android.view.View;

import com.brataren.client.DetailItem;
import com.brataren.util.AnalyticsEvents;
import com.umeng.analytics.MobclickAgent;

class BrandTapListener implements View.OnClickListener {
    final RecommendViewHolder holder;
    final ProductDetailAdapter2 adapter;

    BrandTapListener(RecommendViewHolder holder, ProductDetailAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The holder's adapter is the same object passed in here, because RecommendViewHolder
        // passes its own adapter to this listener.
        if(this.holder.adapter.detailListener != null) {
            int i = this.holder.getAdapterPosition();
            MobclickAgent.onEvent(this.holder.adapter.context, AnalyticsEvents.productDetailBrandLogo);
            this.holder.adapter.detailListener.onBrandClick(this.holder.adapter.items.get(i).getProduct().getBrandId());
        }
    }
}
