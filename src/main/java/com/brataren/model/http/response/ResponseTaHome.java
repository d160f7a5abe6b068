/*
 * Carries a topic product list with a user, a topic and three counts: myPublishCount,
 * taAnswerCount and taPictureCount.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Topic;
import com.brataren.bean.TopicProduct;
import com.brataren.bean.User;

import java.util.List;

public class ResponseTaHome extends ResponseBase {

	/**
	 * The list is kept by reference, so changes the caller makes after setProductList show up
	 * here.
	 */
	private List<TopicProduct> productList;

	/**
	 * The counts are stored independently of productList, so none is derived from its size. Each
	 * reads 0 if its setter is never called.
	 */
	private int myPublishCount;
	private int taAnswerCount;
	private int taPictureCount;
	private Topic topic;
	private User user;
	
	public void setProductList(List<TopicProduct> productList) {
		this.productList = productList;
	}

	public List<TopicProduct> getProductList() {
		return productList;
	}

	public void setMyPublishCount(int myPublishCount) {
		this.myPublishCount = myPublishCount;
	}

	public int getMyPublishCount() {
		return myPublishCount;
	}

	public void setTaPictureCount(int taPictureCount) {
		this.taPictureCount = taPictureCount;
	}

	public int getTaPictureCount() {
		return taPictureCount;
	}

	public void setTaAnswerCount(int taAnswerCount) {
		this.taAnswerCount = taAnswerCount;
	}

	public int getTaAnswerCount() {
		return taAnswerCount;
	}

	public void setTopic(Topic topic) {
		this.topic = topic;
	}

	public Topic getTopic() {
		return topic;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}
}
