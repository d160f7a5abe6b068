/*
 * Four callbacks for taps on a brand's description, official page, sort order and products.
 */
package com.brataren.client.listener;

public interface BrandProductActionListener {
    public void onBrandDescriptionClick();

    public void onOfficialBrandPageClick();

    public void onSortOrderToggled(boolean isLoading);

    public void onProductClick(int errorType);
}
