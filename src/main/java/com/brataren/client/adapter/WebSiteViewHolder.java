/*
 * Looks up a website row's container, header, name and URL views once, when the holder is created.
 * WebSiteAdapter writes into these views on every bind and sets the container's click listener
 * there, so this class attaches no listener itself.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brataren.client.R;

public class WebSiteViewHolder extends RecyclerView.ViewHolder {
    LinearLayout container;
    TextView header;
    TextView nameText;
    TextView urlText;
    private View itemView;
    final WebSiteAdapter adapter;

    public WebSiteViewHolder(WebSiteAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        container = (LinearLayout) itemView.findViewById(R.id.list_web_site);
        header = (TextView) itemView.findViewById(R.id.header);
        nameText = (TextView) itemView.findViewById(R.id.name);
        urlText = (TextView) itemView.findViewById(R.id.url);
    }
}
