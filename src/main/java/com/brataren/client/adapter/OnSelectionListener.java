/*
 * Callbacks for a chosen position, a chosen brand given by merchant id and brand id, or a chosen
 * category.
 */
package com.brataren.client.adapter;

public interface OnSelectionListener {

    void onPositionSelected(int position);

    void onBrandSelected(int merchantId, String brandId);

    void onCategorySelected(int position);
}
