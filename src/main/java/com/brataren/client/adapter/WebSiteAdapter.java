/*
 * Lists websites in a RecyclerView, each row showing a name and a URL. A header is shown only
 * above the first row. Binding hides an empty name and gives the URL a 15 dp top margin instead,
 * while rows with a name get a margin of 0. Every bind attaches a WebSiteClickListener for the
 * bound site, which opens its URL.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brataren.bean.WebsiteItemBean;
import com.brataren.client.R;

import java.util.List;

public class WebSiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<WebsiteItemBean> sites;

    public WebSiteAdapter(Context context, List<WebsiteItemBean> sites) {
        this.context = context;
        this.sites = sites;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.brand_web_list_items, null);
        return new WebSiteViewHolder(this, convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebsiteItemBean site = sites.get(position);
        // Visibility is set in both branches because holders are recycled: a holder first bound at
        // position 0 would otherwise keep its header when reused further down.
        if (position == 0) {
            ((WebSiteViewHolder) holder).header.setVisibility(View.VISIBLE);
        } else {
            ((WebSiteViewHolder) holder).header.setVisibility(View.GONE);
        }
        String webSiteName = site.getWebSiteName();
        // Both branches set the margin, so a recycled row never keeps the spacing from the site it
        // showed before.
        if (TextUtils.isEmpty(webSiteName)) {
            ((WebSiteViewHolder) holder).nameText.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) ((WebSiteViewHolder) holder).urlText.getLayoutParams()).topMargin = dpToPx(context, 15);
        } else {
            ((WebSiteViewHolder) holder).nameText.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) ((WebSiteViewHolder) holder).urlText.getLayoutParams()).topMargin = dpToPx(context, 0);
        }
        ((WebSiteViewHolder) holder).nameText.setText("" + webSiteName);
        ((WebSiteViewHolder) holder).urlText.setText(site.getWebSiteUrl() == null ? "" : "" + site.getWebSiteUrl());
        ((WebSiteViewHolder) holder).container.setOnClickListener(new WebSiteClickListener(this, site));
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 3 gives 45.5, which is truncated to 45.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
