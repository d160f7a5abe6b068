/*
 * Shows a grid of image paths with a trailing add cell for up to nine images. getItemCount,
 * getItemViewType and onBindViewHolder use one rule. No paths gives a single add cell. One to
 * eight paths give the images plus an add cell at index size. Nine or more give only images.
 * Binding sets each cell's height to thumbnailSize and loads the image through Glide. Taps reach
 * the ToggleListener through the holders' click listeners.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brataren.client.R;
import com.brataren.client.listener.ToggleListener;
import com.brataren.util.AppUtils;
import com.brataren.util.StringUtils;
import com.brataren.widget.CornerTransformation;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so the holders' click listeners can reach it through holder.adapter.
     */
    ToggleListener listener;
    private Context context;
    private LayoutInflater inflater;
    private List<String> imagePaths = new ArrayList<String>();
    private ImageGridItemHolder itemHolder;
    private ImageGridAddHolder addHolder;
    private int thumbnailSize;

    public ImageGridAdapter(Context context, List<String> paths, ToggleListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so its later changes show here once the adapter
        // is notified.
        this.imagePaths = paths;
        this.listener = listener;
        computeItemSize();
    }

    /**
     * Sizes each cell for four columns. It takes the screen width, removes two 15dp outer margins
     * and three 15dp gaps, and divides by 4. If 15dp is 45px on a 1080px screen: 1080 - 90 - 135 =
     * 855, and 855 / 4 = 213 with integer division.
     */
    public void computeItemSize() {
        int screenWidth = AppUtils.getScreenWidth(context);
        int spaceSize = AppUtils.dpToPx(context, 15.0F) * 2;
        int itemSpacing = AppUtils.dpToPx(context, 15.0F) * 3;

        int availableWidth = screenWidth - spaceSize - itemSpacing;
        thumbnailSize = availableWidth / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        // Type 1 is an image cell and type 2 the add cell; both inflate the same layout. Any other
        // type returns null.
        switch (viewType) {
            case 1:
                View pictureItem = inflater.inflate(R.layout.item_reason_grid, parent, false);
                result = new ImageGridItemHolder(this, pictureItem);
                break;
            case 2:
                View addPicture = inflater.inflate(R.layout.item_reason_grid, parent, false);
                result = new ImageGridAddHolder(this, addPicture);
                break;

        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // These branches must match getItemViewType, or the casts in the bind helpers fail.
        if (imagePaths.size() == 0) {
            bindAddHolder(holder, position);
        } else if (imagePaths.size() > 0 && imagePaths.size() < 9) {
            if (position == imagePaths.size()) {
                bindAddHolder(holder, position);
            } else {
                bindItemHolder(holder, position);
            }
        } else {
            bindItemHolder(holder, position);
        }
    }

    private void bindAddHolder(RecyclerView.ViewHolder holder, int position) {
        addHolder = (ImageGridAddHolder) holder;
        addHolder.image.setVisibility(View.GONE);
        addHolder.addButton.setVisibility(View.VISIBLE);
        // Only the height is set; the width comes from the layout, which keeps the add button
        // square-sized to the image cells.
        addHolder.addButton.getLayoutParams().height = thumbnailSize;
    }

    private void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        itemHolder = (ImageGridItemHolder) holder;
        itemHolder.image.getLayoutParams().height = thumbnailSize;
        if (StringUtils.isNotEmpty(imagePaths.get(position))) {
            // Uses the launcher icon as placeholder and on error, and rounds corners with
            // CornerTransformation(7). Animation is turned off.
            Glide.with(context).load(imagePaths.get(position)).error(R.mipmap.ic_launcher).transform(new BitmapTransformation[]{new CornerTransformation(context, 7)}).dontAnimate().placeholder(R.mipmap.ic_launcher)
                    .into(itemHolder.image);
        }
    }

    @Override
    public int getItemCount() {
        // With 3 paths there are 4 items and the add cell is at index 3. With 9 paths there are 9
        // items and no add cell.
        int result;
        if (imagePaths.size() == 0)
            result = 1;
        else if (imagePaths.size() > 0 && imagePaths.size() < 9) {
            result = imagePaths.size() + 1;

        } else
            result = imagePaths.size();

        return result;
    }


    @Override
    public int getItemViewType(int position) {
        // Starts at 2 so an empty list yields the single add cell.
        int result = 2;
        if (imagePaths.size() != 0) {
            if (imagePaths.size() > 0 && imagePaths.size() < 9) {
                if (position == imagePaths.size()) {
                    result = 2;
                } else {
                    result = 1;
                }
            } else {
                result = 1;
            }

        }
        return result;
    }
}
