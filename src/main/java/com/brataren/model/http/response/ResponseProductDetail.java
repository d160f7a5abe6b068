/*
 * Carries a product with its topic, its video content list, related recommendations and the ids of
 * the next and previous products. Each value is stored as set and returned by reference.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;
import com.brataren.bean.Topic;
import com.brataren.bean.VideoSearchResult;

import java.util.ArrayList;

public class ResponseProductDetail extends ResponseBase {

	/**
	 * This value only matters if ResponseBase makes the class Serializable.
	 */
	private static final long serialVersionUID = -4641348424260482554L;
	private Product product;
	private Topic topic;
	
	private ArrayList<VideoSearchResult> productContentList;
	private ArrayList<RelativeRecommendation> recommendList;
	
	/**
	 * Both ids are plain ints that read 0 until set, so a stored 0 cannot be told apart from an id
	 * that was never filled in.
	 */
	private int nextProductId;
	private int prevProductId;
	
	public void setPrevProductId(int prevProductId) {
		this.prevProductId = prevProductId;
	}
	public int getPrevProductId() {
		return prevProductId;
	}
	public void setNextProductId(int nextProductId) {
		this.nextProductId = nextProductId;
	}
	public int getNextProductId() {
		return nextProductId;
	}
	public Product getProduct() {
		return product;
	}
	public void setProduct(Product product) {
		this.product = product;
	}
	public ArrayList<RelativeRecommendation> getRecommendList() {
		return recommendList;
	}
	public void setRecommendList(ArrayList<RelativeRecommendation> recommendList) {
		this.recommendList = recommendList;
	}
	public void setProductContentList(ArrayList<VideoSearchResult> productContentList) {
		this.productContentList = productContentList;
	}
	public ArrayList<VideoSearchResult> getProductContentList() {
		return productContentList;
	}
	public void setTopic(Topic topic) {
		this.topic = topic;
	}
	public Topic getTopic() {
		return topic;
	}
}
