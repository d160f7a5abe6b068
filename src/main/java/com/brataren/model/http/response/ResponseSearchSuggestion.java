/*
 * Holds the list of search suggestions.
 */
package com.brataren.model.http.response;

import com.brataren.bean.SearchSuggestion;

import java.util.List;

public class ResponseSearchSuggestion extends ResponseBase {

	private static final long serialVersionUID = 1L;
	private List<SearchSuggestion> searchList;
	
	
	/**
	 * The accessors are named getSearchLists and setSearchLists while the field is searchList, so
	 * tools that work through getters and setters see the property as searchLists.
	 */
	public List<SearchSuggestion> getSearchLists() {
		return searchList;
	}
	public void setSearchLists(List<SearchSuggestion> searchList) {
		this.searchList = searchList;
	}
}
