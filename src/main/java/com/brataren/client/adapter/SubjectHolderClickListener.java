/*
 * Forwards a row tap to the adapter's subject listener with the holder's adapter position, and
 * does nothing while no listener is set.
 */
package com.brataren.client.adapter;

import android.view.View;

class SubjectHolderClickListener implements View.OnClickListener {
    final SubjectHolder holder;

    SubjectHolderClickListener(SubjectHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null)
            holder.adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
