/*
 * Adds a category list to ResponseBase's status and message; the getter returns the field itself,
 * which stays null unless filled in.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Category;

import java.util.List;

/**
 * Reply of /category/getFirstLevelCategory and /category/getUploadCategory.
 */
public class ResponseCategoryList extends ResponseBase {

	private List<Category> categoryList;

	public List<Category> getCategoryList() {
		return categoryList;
	}
}
