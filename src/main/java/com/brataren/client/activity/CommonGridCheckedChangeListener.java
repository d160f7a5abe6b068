/*
 * Switches the grid's sort order from the radio group: the time button sets "1" and the overall
 * button sets "0". Each case then clears the products, resets pageOffset and refreshes the adapter
 * before requesting products again. Other checked ids change nothing.
 */
package com.brataren.client.activity;

import android.widget.RadioGroup;

import com.brataren.client.R;

class CommonGridCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final CommonGridActivity activity;

    CommonGridCheckedChangeListener(CommonGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sort_time_radio_button:
                activity.sortOrder = "1";
                activity.productList.clear();
                activity.pageOffset = 0;
                activity.refreshAdapter();
                // The list is cleared and pageOffset reset first, so loading starts over; loading
                // goes through requestProducts, as in paging.
                activity.requestProducts();
                break;
            case R.id.sort_overall_radio_button:
                // Same reset as the time case; only the sortOrder value differs.
                activity.sortOrder = "0";
                activity.pageOffset = 0;
                activity.productList.clear();
                activity.refreshAdapter();
                activity.requestProducts();
                break;
        }
    }
}
