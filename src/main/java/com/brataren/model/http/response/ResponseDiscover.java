/*
 * Groups a list of topic products with a banner, a recommended picture and a list of recommended
 * questions.
 */
package com.brataren.model.http.response;

import com.brataren.bean.DiscoverRecommend;
import com.brataren.bean.TopicProduct;

import java.util.List;

public class ResponseDiscover extends ResponseBase {

	private List<TopicProduct> productList;

	/**
	 * The banner, the picture and each question entry all share the DiscoverRecommend type, so
	 * only the field they sit in tells them apart. Each is null until its setter is called.
	 */
	private DiscoverRecommend banner;
	private DiscoverRecommend recommendPic;
	private List<DiscoverRecommend> recommendQuestionList;
	
	public void setProductList(List<TopicProduct> productList) {
		this.productList = productList;
	}

	public List<TopicProduct> getProductList() {
		return productList;
	}

	public void setBanner(DiscoverRecommend banner) {
		this.banner = banner;
	}

	public DiscoverRecommend getBanner() {
		return banner;
	}

	public void setRecommendPic(DiscoverRecommend recommendPic) {
		this.recommendPic = recommendPic;
	}

	public DiscoverRecommend getRecommendPic() {
		return recommendPic;
	}

	public void setRecommendQuestionList(List<DiscoverRecommend> recommendQuestionList) {
		this.recommendQuestionList = recommendQuestionList;
	}

	public List<DiscoverRecommend> getRecommendQuestionList() {
		return recommendQuestionList;
	}

}
