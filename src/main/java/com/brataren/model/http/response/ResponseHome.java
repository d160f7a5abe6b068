/*
 * Holds a banner list and a recommendation list, both of Recommendation entries.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Recommendation;

import java.util.ArrayList;

public class ResponseHome extends ResponseBase {

	private static final long serialVersionUID = 6306900747017714053L;

	/**
	 * Both lists start as empty ArrayLists, so the getters return an empty list rather than null
	 * unless a setter later passes null.
	 */
	private ArrayList<Recommendation> bannerList = new ArrayList<Recommendation>();
	private ArrayList<Recommendation> recommendList = new ArrayList<Recommendation>();

	public ArrayList<Recommendation> getBannerList() {
		return bannerList;
	}

	public void setBannerList(ArrayList<Recommendation> bannerList) {
		this.bannerList = bannerList;
	}

	public ArrayList<Recommendation> getRecommendList() {
		return recommendList;
	}

	public void setRecommendList(ArrayList<Recommendation> recommendList) {
		this.recommendList = recommendList;
	}
}
