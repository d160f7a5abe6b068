/*
 * RecyclerView adapter for search results shown as grid cards. Each result's style chooses its
 * cell: style 1 gets a video card with a play count, any other style a default card whose sign
 * appears only in mode 1. Both holders size their images from imageHeight, computed once from the
 * screen width, and onBindViewHolder stores each result as the tag of the clickable content view,
 * where the click listeners read it back.
 */
package com.brataren.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.SearchResult;
import com.brataren.client.R;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int VIEW_TYPE_DEFAULT = 1;
    private final static int VIEW_TYPE_VIDEO = 2;

    private LayoutInflater inflater;
    private ArrayList<SearchResult> results;
    private int mode;
    private int itemWidth;
    int imageHeight;
    View emptyView = null;
    SearchResultViewHolder videoHolder = null;
    VideoResultViewHolder videoResultHolder = null;
    SearchResult currentItem = null;

    /**
     * Must be an Activity, since computeSizes and the click listeners cast it.
     */
    Context context;

    public SearchResultAdapter(Context c, ArrayList<SearchResult> results,
                               int mode) {
        context = c;
        this.results = results;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        computeSizes();
    }

    /**
     * Half the screen's right edge less two paddings, then a 3:2 image. With right = 1080 and a
     * padding of 10: itemWidth = 540 - 20 = 520 and imageHeight = 520 * 2 / 3 = 346, integer
     * division dropping the fraction.
     */
    private void computeSizes() {
        Rect r = AppUtils.getScreenRect((Activity) context);
        itemWidth = r.right / 2
                - context.getResources().getDimensionPixelSize(
                R.dimen.search_result_padding) * 2;
        imageHeight = itemWidth * 2 / 3;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return results == null ? 0 : results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        currentItem = results.get(position);
        // This test has to agree with getItemViewType, or the cast to the holder class fails.
        if (currentItem.getStyle() == 1) {
            videoResultHolder = (VideoResultViewHolder) holder;
            Glide.with(context).load(currentItem.getFocusImg()).crossFade()
                    .placeholder(R.mipmap.morentu_recomend).into(videoResultHolder.imageView);
            videoResultHolder.titleView
                    .setText(currentItem.getTitle());
            // The play count goes through AppUtils.formatCount rather than being shown raw.
            videoResultHolder.playCountView.setText(AppUtils
                    .formatCount(currentItem.getPv()));
            videoResultHolder.itemView.setTag(currentItem);
        } else {
            videoHolder = (SearchResultViewHolder) holder;
            String sign = currentItem.getSign();
            Glide.with(context).load(currentItem.getFocusImg()).crossFade()
                    .placeholder(R.mipmap.morentu_recomend).into(videoHolder.imageView);
            videoHolder.titleView
                    .setText(currentItem.getTitle());
            // Any mode other than 1, or an empty sign, hides the sign and lets it collapse.
            if (mode == 1 && !StringUtils.isEmpty(sign)) {
                videoHolder.signView.setVisibility(View.VISIBLE);
                videoHolder.signView.setText(sign);
            } else {
                videoHolder.signView.setVisibility(View.GONE);
            }
            // The tag goes on the holder's own content view, which shadows ViewHolder.itemView and
            // is the view SearchResultClickListener is attached to.
            videoHolder.itemView.setTag(currentItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_VIDEO:
                view = inflater.inflate(R.layout.view_searchresult_video_item, parent, false);
                holder = new VideoResultViewHolder(this, view);
                break;
            case VIEW_TYPE_DEFAULT:
                view = inflater.inflate(R.layout.view_common_grid_item, parent, false);
                holder = new SearchResultViewHolder(this, view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Also overwrites the shared currentItem, which onBindViewHolder sets again for the row it
        // binds.
        currentItem = results.get(position);
        return currentItem.getStyle() == 1 ? VIEW_TYPE_VIDEO : VIEW_TYPE_DEFAULT;
    }
}
