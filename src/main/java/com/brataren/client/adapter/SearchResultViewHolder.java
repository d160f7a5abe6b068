/*
 * Holds the views of a default search result card; the adapter's imageHeight sets the image
 * height, and the click listener goes on the content view that onBindViewHolder tags with the
 * result.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.brataren.client.R;

class SearchResultViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView titleView;
    TextView signView;
    /**
     * Shadows RecyclerView.ViewHolder.itemView; it is the inner content view, not the holder's
     * root.
     */
    View itemView;

    final SearchResultAdapter adapter;

    public SearchResultViewHolder(SearchResultAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.focus_img);
        titleView = (TextView) view.findViewById(R.id.title);
        signView = (TextView) view.findViewById(R.id.item_sign);
        itemView = view.findViewById(R.id.content);
        itemView.setOnClickListener(new SearchResultClickListener(this, adapter));
        imageView.getLayoutParams().height = adapter.imageHeight;
    }
}
