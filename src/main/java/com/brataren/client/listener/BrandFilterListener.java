/*
 * Single callback that hands the implementer a list of BrandFilter values.
 */
package com.brataren.client.listener;

import com.brataren.bean.BrandFilter;

import java.util.ArrayList;

public interface BrandFilterListener {
    public void onFilterChanged(ArrayList<BrandFilter> list);
}
