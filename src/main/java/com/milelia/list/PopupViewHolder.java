/*
 * Holds a popup row view and its title TextView, which PopupAdapter assigns from the tv_popup view
 * after construction.
 */
package com.milelia.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class PopupViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    public PopupViewHolder(View itemView) {
        super(itemView);
    }
}
