/*
 * When a popup animation starts, it sets the product header view's height to half of the popup
 * content's height. For example, 600 gives 300, and because the int cast truncates, 601 also gives
 * 300.
 */
package com.brataren.client.adapter;

import android.widget.FrameLayout;

import com.brataren.util.OnAnimationStartListener;
import com.brataren.util.PopupContainer;

class ScaledHeightUpdater implements OnAnimationStartListener {
    final ProductDetailAdapter2 adapter;
    final PopupContainer container;

    ScaledHeightUpdater(ProductDetailAdapter2 adapter, PopupContainer container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public void onAnimationStart() {
        int viewHeight = this.container.contentView.getViewHeight();
        // The cast requires the header view's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.adapter.productHolder.headerView.getLayoutParams();
        double d = 0.5 * ((double)viewHeight);
        layoutParams.height = (int)d;
        this.adapter.productHolder.headerView.setLayoutParams(layoutParams);
    }
}
