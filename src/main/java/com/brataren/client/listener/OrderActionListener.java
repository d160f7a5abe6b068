package com.brataren.client.listener;

/**
 * Callbacks for page, sort, filter, item selection and status changes.
 */
public interface OrderActionListener {
    public void onPageChanged(int index);
    public void onSortChanged(int sortType);
    public void onFilterChanged(int category);
    public void onItemSelected(String name, int index);
    public void onStatusChanged(int status);
}
