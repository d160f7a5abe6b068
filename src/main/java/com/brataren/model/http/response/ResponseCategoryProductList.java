/*
 * Carries a list of category search results and a brand count; brandCount reads 0 and the list
 * reads null until their setters run.
 */
package com.brataren.model.http.response;

import com.brataren.bean.CategorySearchResult;

import java.util.ArrayList;

public class ResponseCategoryProductList extends ResponseBase {

	/**
	 * This value takes effect only if the class is Serializable through ResponseBase.
	 */
	private static final long serialVersionUID = 1L;
	private ArrayList<CategorySearchResult> productList;
	private int brandCount;
	
	
	public ArrayList<CategorySearchResult> getProductList() {
		return productList;
	}
	public void setProductList(ArrayList<CategorySearchResult> productList) {
		this.productList = productList;
	}
	public void setBrandCount(int brandCount) {
		this.brandCount = brandCount;
	}
	public int getBrandCount() {
		return brandCount;
	}
}
