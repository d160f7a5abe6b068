/*
 * Lists local product pictures for editing and uploading, with a trailing add cell while there are
 * fewer than 20. getItemCount, getItemViewType and onBindViewHolder share one rule. Zero pictures
 * gives one add cell. One to nineteen give the pictures plus the add cell at index size. Twenty or
 * more give only pictures. Binding a picture row enables swiping with the recycler view's
 * interpolators, loads a thumbnail, shows the upload state and fills the description.
 */
package com.brataren.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.brataren.bean.ProductPictureLocal;
import com.brataren.client.R;
import com.brataren.client.listener.PicturePickerActionListener;
import com.brataren.util.StringUtils;
import com.brataren.widget.SwipeMenuLayout;
import com.brataren.widget.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class PicturePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned from the constructor, so this is the caller's list, not a copy.
     */
    ArrayList<ProductPictureLocal> pictures = new ArrayList<>();
    /**
     * Used for Glide loads and by DescriptionWatcher for its toast.
     */
    Context context;
    private PictureItemHolder pictureHolder;
    private AddPictureHolder addHolder;
    private LayoutInflater inflater;
    /**
     * Read only for the swipe open and close interpolators.
     */
    private SwipeMenuRecyclerView recyclerView;
    PicturePickerActionListener listener;


    public PicturePickerAdapter(Context context, ArrayList<ProductPictureLocal> list, SwipeMenuRecyclerView recyclerView, PicturePickerActionListener listener) {
        this.context = context;
        this.pictures = list;
        this.recyclerView = recyclerView;
        this.listener = listener;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        switch (viewType) {
            // Type 1 is a picture row, type 2 the add cell. Any other type returns null.
            case 1:
                View pictureItem = inflater.inflate(R.layout.item_product_picture, parent, false);
                result = new PictureItemHolder(this, pictureItem);
                break;
            case 2:
                View addPicture = inflater.inflate(R.layout.item_add_picture, parent, false);
                result = new AddPictureHolder(this, addPicture);
                break;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Branches match getItemViewType so the casts below succeed.
        if (pictures.size() == 0)
            bindAddHolder(holder, position);

        else if (pictures.size() > 0 && pictures.size() < 20) {
            if (position == pictures.size()) {
                bindAddHolder(holder, position);
            } else {
                bindPictureHolder(holder, position);
            }
        } else
            bindPictureHolder(holder, position);

    }


    private void bindAddHolder(RecyclerView.ViewHolder holder, int position) {
        addHolder = (AddPictureHolder) holder;

    }

    private void bindPictureHolder(RecyclerView.ViewHolder holder, final int position) {
        pictureHolder = (PictureItemHolder) holder;
        // The cast requires item_product_picture's root view to be a SwipeMenuLayout.
        SwipeMenuLayout itemView = (SwipeMenuLayout) holder.itemView;
        itemView.setSwipeEnable(true);
        itemView.setOpenInterpolator(recyclerView.getOpenInterpolator());
        itemView.setCloseInterpolator(recyclerView.getCloseInterpolator());

        // Prefers the local file over the remote URL. With neither set, no load is made.
        if (StringUtils.isNotEmpty(pictures.get(position).getLocalUrl())) {
            Glide.with(context.getApplicationContext())
                    .load(pictures.get(position).getLocalUrl()).placeholder(R.drawable.ic_image_default_product)
                    .centerCrop().into(pictureHolder.thumbnail);
        } else if (StringUtils.isNotEmpty(pictures.get(position).getPicUrl())) {
            Glide.with(context.getApplicationContext())
                    .load(pictures.get(position).getPicUrl()).placeholder(R.drawable.ic_image_default_product)
                    .centerCrop().into(pictureHolder.thumbnail);
        }
        // A non-empty picUrl means the upload is done, so progress and retry are hidden. Otherwise
        // progress is reset to 0 and retry shows only when isUploadFailed.
        if (StringUtils.isNotEmpty(pictures.get(position).getPicUrl())) {
            pictureHolder.progress.setVisibility(View.GONE);
            pictureHolder.retryText.setVisibility(View.GONE);
        } else {
            pictureHolder.progress.setVisibility(View.VISIBLE);
            pictureHolder.progress.setProgress(0);
            if (pictures.get(position).isUploadFailed()) {
                pictureHolder.retryText.setVisibility(View.VISIBLE);
            }else
                pictureHolder.retryText.setVisibility(View.GONE);
        }


        // Text is set even when empty so a recycled row drops its old text. Each setText also
        // fires DescriptionWatcher, which reports onDescriptionChanged for this row.
        if (TextUtils.isEmpty(pictures.get(position).getDescription()))
            pictureHolder.description.setText("");
        else
            pictureHolder.description.setText(pictures.get(position).getDescription());

    }

    @Override
    public int getItemCount() {
        int result;
        // With 5 pictures there are 6 items and the add cell is at index 5. With 20 there are 20
        // items and no add cell.
        if (pictures.size() == 0)
            result = 1;
        else if (pictures.size() > 0 && pictures.size() < 20) {
            result = pictures.size() + 1;

        } else
            result = pictures.size();

        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 2 so an empty list yields only the add cell.
        int result = 2;
        if (pictures.size() != 0) {
            if (pictures.size() > 0 && pictures.size() < 20) {
                if (position == pictures.size()) {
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
