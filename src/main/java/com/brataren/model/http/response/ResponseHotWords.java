/*
 * Carries a list of search hot-word strings; the list is null until setSearchHotWords is called.
 */
package com.brataren.model.http.response;

import java.util.List;

public class ResponseHotWords extends ResponseBase {

	private List<String> searchHotWords;

	public List<String> getSearchHotWords() {
		return searchHotWords;
	}

	public void setSearchHotWords(List<String> searchHotWords) {
		this.searchHotWords = searchHotWords;
	}
}
