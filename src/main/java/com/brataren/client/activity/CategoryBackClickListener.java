/*
 * Click listener that returns from the category screen through the activity's back method.
 */
package com.brataren.client.activity;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {

    final CategoryActivity activity;

    CategoryBackClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
