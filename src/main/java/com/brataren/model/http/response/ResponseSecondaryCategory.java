/*
 * Holds a list of secondary categories in a package-access field, so code in the same package can
 * read or set it without the accessors.
 */
package com.brataren.model.http.response;

import com.brataren.bean.SecondaryCategory;

import java.util.List;

public class ResponseSecondaryCategory extends ResponseBase {

	List<SecondaryCategory> categoryList;

	public List<SecondaryCategory> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<SecondaryCategory> categoryList) {
		this.categoryList = categoryList;
	}
}
