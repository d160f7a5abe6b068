/*
 * Carries only a list of video search results, the same element type ResponseProductDetail uses
 * for its content list, but typed here as List rather than ArrayList.
 */
package com.brataren.model.http.response;

import com.brataren.bean.VideoSearchResult;

import java.util.List;

public class ResponseVideoList extends ResponseBase {

	List<VideoSearchResult> productContentList;

	public void setProductContentList(List<VideoSearchResult> productContentList) {
		this.productContentList = productContentList;
	}

	public List<VideoSearchResult> getProductContentList() {
		return productContentList;
	}
}
