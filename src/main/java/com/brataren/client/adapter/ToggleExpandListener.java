/*
 * Toggles the product header's description on tap by flipping the adapter's expanded flag. It also
 * changes the description visibility and icon of productHolder, the header holder bound most
 * recently, directly, so later binds draw the same state.
 */
package com.brataren.client.adapter;

import android.view.View;
import com.brataren.client.R;

class ToggleExpandListener implements View.OnClickListener {

    final MixedContentAdapter outer;

    ToggleExpandListener(MixedContentAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if(outer.expanded){
            outer.productHolder.describe.setVisibility(View.GONE);
            outer.productHolder.icon.setImageResource(R.mipmap.icon_video_des_open);
            outer.expanded = false;
        } else {
            outer.productHolder.icon.setImageResource(R.mipmap.icon_video_des_close);
            outer.productHolder.describe.setVisibility(View.VISIBLE);
            outer.expanded = true;
        }
    }

}
