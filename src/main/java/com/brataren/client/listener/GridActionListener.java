package com.brataren.client.listener;

/**
 * Grid callbacks for selection, range selection, keyword search and onMoreBrandsClick.
 */
public interface GridActionListener {
    public void onMoreCategoryBrandsClick(int position);
    public void onBrandItemClick(int startPosition, int endPosition);
    public void onCategoryItemClick(String keyword, int colorId, int pageIndex);
    public void onMoreBrandsClick();
}
