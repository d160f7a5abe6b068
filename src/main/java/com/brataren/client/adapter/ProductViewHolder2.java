/*
 * Caches the child views of one list_item_product row in the row's tag, so BrandProductAdapter can
 * rebind a recycled view without calling findViewById again.
 */
package com.brataren.client.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ProductViewHolder2 {

    final BrandProductAdapter adapter;
    ImageView cover;
    TextView titleText;
    TextView tagText;
    TextView supportText;
    TextView commentText;
    RelativeLayout itemLayout;
    
    ProductViewHolder2(BrandProductAdapter infoadapter) {
        adapter = infoadapter;
    }
}
