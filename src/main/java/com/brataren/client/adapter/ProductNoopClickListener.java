/*
 * Click handler whose onClick does nothing; ProductHolder sets it on a product row's picture grid
 * view.
 */
package com.brataren.client.adapter;

import android.view.View;

class ProductNoopClickListener implements View.OnClickListener{

    final ProductHolder holder;
    final TopicAdapter owner;

    ProductNoopClickListener(ProductHolder productHolder, TopicAdapter topicAdapter) {
        this.holder = productHolder;
        this.owner = topicAdapter;
    }

    @Override
    public void onClick(View v) {
    }
}
