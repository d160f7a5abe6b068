/*
 * Bundles recommended categories, recommended brands and a brand list into one ResponseBase
 * payload. Each is held by reference and is null until set.
 */
package com.brataren.model.http.response;

import com.brataren.bean.BrandList;
import com.brataren.bean.RecommendBrand;
import com.brataren.bean.RecommendCategory;

import java.util.List;

public class ResponseBrandHome extends ResponseBase {

	/**
	 * These three fields have package access, so other classes in this package can read or replace
	 * them directly without going through the setters.
	 */
	List<RecommendCategory> recommendCategoryList;
	
	List<RecommendBrand> recommendBrandList;
	
	BrandList brandList;

	public void setRecommendCategoryList(List<RecommendCategory> recommendCategoryList) {
		this.recommendCategoryList = recommendCategoryList;
	}

	public List<RecommendCategory> getRecommendCategoryList() {
		return recommendCategoryList;
	}

	public void setRecommendBrandList(List<RecommendBrand> recommendBrandList) {
		this.recommendBrandList = recommendBrandList;
	}

	public List<RecommendBrand> getRecommendBrandList() {
		return recommendBrandList;
	}

	public void setBrandList(BrandList brandList) {
		this.brandList = brandList;
	}

	public BrandList getBrandList() {
		return brandList;
	}
	
}
