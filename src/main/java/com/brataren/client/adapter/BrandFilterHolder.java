/*
 * Row holder for a brand filter: it looks up the name text and remove icon once and attaches a
 * BrandRemoveClickListener built from this holder and its adapter.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.client.R;

public class BrandFilterHolder extends RecyclerView.ViewHolder {
    private ImageView removeIcon;
    TextView nameText;
    /**
     * Gives the remove listener access to the adapter's brands list and listener.
     */
    final BrandFilterAdapter owner;

    public BrandFilterHolder(BrandFilterAdapter brandFilterAdapter, View view) {
        super(view);
        this.owner = brandFilterAdapter;
        removeIcon = (ImageView)view.findViewById(R.id.remove_brand);
        nameText = (TextView)view.findViewById(R.id.brand_text);
        removeIcon.setOnClickListener(new BrandRemoveClickListener(this,brandFilterAdapter));
    }
}
