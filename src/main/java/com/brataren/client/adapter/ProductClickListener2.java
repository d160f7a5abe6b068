/*
 * Opens ContentDetailActivity for the tapped product of a brand detail list, first reporting an
 * analytics event with the product's brand name and title.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brataren.bean.Product;
import com.brataren.client.R;
import com.brataren.client.activity.ContentDetailActivity;
import com.brataren.util.AnalyticsEvents;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class ProductClickListener2 implements View.OnClickListener {
    final ProductViewHolder3 holder;
    final BrandDetailAdapter adapter;

    ProductClickListener2(ProductViewHolder3 holder, BrandDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The getAdapterPosition() value minus 1 indexes products, since the header takes position 0; the header
        // has its own holder, so this listener never runs for it.
        int position = holder.getAdapterPosition();

        // holder.adapter and this.adapter are the same object, since ProductViewHolder3 passes its
        // own adapter here.
        Product product = holder.adapter.products.get(position - 1);
        Intent intent = new Intent(holder.adapter.context, ContentDetailActivity.class);
        // The detail screen receives only the product's spId, under the key "id".
        intent.putExtra("id", product.getSpId());
        Map<String, String> eventValue = new HashMap<>();
        String brandTitle = product.getBrandName();
        String spTitle = product.getTitle();
        eventValue.put("brandTitle", brandTitle);
        eventValue.put("title", spTitle);
        MobclickAgent.onEvent(holder.adapter.context, AnalyticsEvents.brandListGoods, eventValue);

        // The transition override follows startActivity so it applies to this launch, and the cast
        // requires the adapter's context to be an Activity.
        holder.adapter.context.startActivity(intent);
        ((Activity) holder.adapter.context).overridePendingTransition(R.anim.slide_right_in, android.R.anim.fade_out);

    }
}
