package com.brataren.client.listener;

/**
 * Grid callbacks for selection, range selection, keyword search and onMoreBrandsClick.
 */
public interface GridActionListener {
    public void onSelect(int position);
    public void onRangeSelect(int startPosition, int endPosition);
    public void onSearch(String keyword, int colorId, int pageIndex);
    public void onMoreBrandsClick();
}
