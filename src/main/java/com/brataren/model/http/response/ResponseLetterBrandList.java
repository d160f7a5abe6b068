/*
 * Holds a list of brand filters together with a totalElements count.
 */
package com.brataren.model.http.response;

import com.brataren.bean.BrandFilter;

import java.util.List;

public class ResponseLetterBrandList extends ResponseBase {

	private List<BrandFilter> brandFilterList;
	/**
	 * This count is set separately from the list, so it need not equal brandFilterList.size(). It
	 * reads 0 if never set.
	 */
	private int totalElements;

	public void setBrandFilterList(List<BrandFilter> brandFilterList) {
		this.brandFilterList = brandFilterList;
	}

	public List<BrandFilter> getBrandFilterList() {
		return brandFilterList;
	}

	public void setTotalElements(int totalElements) {
		this.totalElements = totalElements;
	}

	public int getTotalElements() {
		return totalElements;
	}

}
