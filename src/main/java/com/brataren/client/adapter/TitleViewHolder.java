/*
 * Holds the single title text of a section-title row. MixedContentAdapter uses it for view types 1
 * and 3 and sets or hides the text on bind.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.brataren.client.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    TextView title;

    final MixedContentAdapter outer;

    public TitleViewHolder(MixedContentAdapter adapter, View itemView) {
        super(itemView);
        this.outer = adapter;
        title = ((TextView) itemView.findViewById(R.id.tv_videoitem_des));
    }
}
