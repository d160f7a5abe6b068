/*
 * Holds the title and "more" views of a RecommendAdapter footer row, used for both type 1 and type
 * 3 items. The "more" tap is handled by MoreFooterClickListener, which acts on the adapter's
 * selectedPosition rather than on this row.
 */
package com.brataren.client.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brataren.client.R;

public class MoreFooterHolder extends RecyclerView.ViewHolder {

    final RecommendAdapter adapter;
    TextView titleView, moreView;

    public MoreFooterHolder(RecommendAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = ((TextView) itemView.findViewById(R.id.footer_title));
        moreView = ((TextView) itemView.findViewById(R.id.more));

        moreView.setOnClickListener(new MoreFooterClickListener(this, adapter));
    }

}
