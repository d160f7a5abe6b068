/*
 * Holds one subject row's views: a NetworkImageView with a default image resource, plus a title
 * and a description. The picture height is set once from the adapter's imageHeight, so the adapter
 * must finish measuring before it creates holders. The whole row forwards taps through a
 * SubjectHolderClickListener built along with the holder.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.brataren.client.R;

public class SubjectHolder extends RecyclerView.ViewHolder {
    final SubjectAdapter adapter;
    NetworkImageView pictureView;
    TextView titleView;
    TextView describeView;
    View.OnClickListener clickListener = new SubjectHolderClickListener(this);

    public SubjectHolder(SubjectAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        pictureView = (NetworkImageView) itemView.findViewById(R.id.picture_view);
        pictureView.setDefaultImageResId(R.mipmap.morentu_head);
        pictureView.getLayoutParams().height = adapter.imageHeight;
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        describeView = (TextView) itemView.findViewById(R.id.item_describe);
        itemView.setOnClickListener(clickListener);
    }
}
