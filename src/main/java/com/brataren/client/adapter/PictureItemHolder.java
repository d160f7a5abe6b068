/*
 * Holds one row of the picture picker: thumbnail, upload progress, retry text, editable
 * description and the swipe content container. The constructor looks up these views and wires four
 * listeners. They report content taps as delete, thumbnail taps, retry taps and description edits
 * to the adapter's PicturePickerActionListener.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brataren.client.R;
import com.brataren.widget.ProgressImageView;

class PictureItemHolder extends RecyclerView.ViewHolder {
    /**
     * Listeners reach the action listener and context through this field.
     */
    final PicturePickerAdapter adapter;
    ImageView thumbnail;
    ProgressImageView progress;
    TextView retryText;
    EditText description;
    RelativeLayout container;

    public PictureItemHolder(PicturePickerAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        thumbnail = (ImageView) v.findViewById(R.id.item_image_product_picture);
        progress = (ProgressImageView) v.findViewById(R.id.item_progress_product_picture);
        retryText = (TextView) v.findViewById(R.id.item_text_product_picture_picture_upload_retry);
        description = (EditText) v.findViewById(R.id.item_edit_product_picture_picture_description);
        container = (RelativeLayout) v.findViewById(R.id.layout_swipe_include_content);

        // Listeners are attached once per holder, not on every bind. Each one reads its row
        // through holder.getLayoutPosition() when the event fires rather than keeping a position.
        container.setOnClickListener(new PictureItemClickListener(this,adapter));
        // Besides reporting edits, this watcher may rewrite description with a shortened text.
        description.addTextChangedListener(new DescriptionWatcher(this,adapter));
        retryText.setOnClickListener(new RetryClickListener(this,adapter));
        thumbnail.setOnClickListener(new PictureThumbClickListener(this,adapter));
    }

}
