/*
 * Caches a picture row's image and description views; it is stored as the row's tag so getView can
 * rebind a recycled row without looking the views up again.
 */
package com.brataren.client.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PictureViewHolder {
    ImageView image;
    TextView describeText;
    final PictureAdapter adapter;

    PictureViewHolder(PictureAdapter adapter) {
        this.adapter = adapter;
    }
}
