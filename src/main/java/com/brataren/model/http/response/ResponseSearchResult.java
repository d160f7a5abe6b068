/*
 * Carries two lists, recommendations and search results, held in ArrayList fields by reference and
 * null until set.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Recommendation;
import com.brataren.bean.SearchResult;

import java.util.ArrayList;

public class ResponseSearchResult extends ResponseBase {

	/**
	 * Fixed at 1L; it only applies if the class is Serializable through ResponseBase.
	 */
	private static final long serialVersionUID = 1L;
	private ArrayList<Recommendation> recommendList;
	private ArrayList<SearchResult> searchList;
	
	public ArrayList<Recommendation> getRecommendList() {
		return recommendList;
	}
	public void setRecommendList(ArrayList<Recommendation> recommendList) {
		this.recommendList = recommendList;
	}
	
	public ArrayList<SearchResult> getSearchList() {
		return searchList;
	}
	public void setSearchList(ArrayList<SearchResult> searchList) {
		this.searchList = searchList;
	}
	
	
}
