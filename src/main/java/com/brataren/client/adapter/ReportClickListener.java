/*
 * Forwards any tap to host.adapter.detailListener as onReportClick with the fixed value 2,
 * whichever row was tapped.
 */
package com.brataren.client.adapter;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final TagViewHolder host;
    final ProductDetailAdapter2 owner;

    ReportClickListener(TagViewHolder host, ProductDetailAdapter2 owner) {
        this.host = host;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        host.adapter.detailListener.onReportClick(2);
    }
}
