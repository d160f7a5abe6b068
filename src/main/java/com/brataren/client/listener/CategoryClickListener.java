/*
 * Category tap with id and title, brand tap with brand and merchant ids.
 */
package com.brataren.client.listener;

public interface CategoryClickListener {
    public void onCategoryClick(int id, String title);
    public void onBrandClick(int certifiedBrandId, int merchantId);
}
