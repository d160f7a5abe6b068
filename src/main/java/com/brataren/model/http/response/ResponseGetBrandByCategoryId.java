/*
 * Holds a list of BrandHomeContent entries; its package-access field can also be set directly by
 * code in this package.
 */
package com.brataren.model.http.response;

import com.brataren.bean.BrandHomeContent;

import java.util.List;

public class ResponseGetBrandByCategoryId extends ResponseBase {

	List<BrandHomeContent> content;

	public void setContent(List<BrandHomeContent> content) {
		this.content = content;
	}

	public List<BrandHomeContent> getContent() {
		return content;
	}
}
