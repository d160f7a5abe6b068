/*
 * Holds a list of topic products together with a user, a topic, two Ta counts and a list of
 * product ids. Setters keep the references they are given rather than copies, so any later change
 * the caller makes to a list shows up in this response.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Topic;
import com.brataren.bean.TopicProduct;
import com.brataren.bean.User;

import java.util.ArrayList;
import java.util.List;

public class ResponseAnswerList extends ResponseBase{

	private List<TopicProduct> productList;
	
	private int taAnswerCount;
	
	private int taPictureCount;

	private User user;
	
	/**
	 * Typed as ArrayList rather than List, so setProductIdList accepts only ArrayList instances at
	 * compile time.
	 */
	private ArrayList<Integer> productIdList;
	
	private Topic topic;
	
	
	public void setProductList(List<TopicProduct> productList) {
		this.productList = productList;
	}

	public List<TopicProduct> getProductList() {
		return productList;
	}

	public void setTaAnswerCount(int taAnswerCount) {
		this.taAnswerCount = taAnswerCount;
	}

	public int getTaAnswerCount() {
		return taAnswerCount;
	}

	public void setTaPictureCount(int taPictureCount) {
		this.taPictureCount = taPictureCount;
	}

	public int getTaPictureCount() {
		return taPictureCount;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}

	public void setProductIdList(ArrayList<Integer> productIdList) {
		this.productIdList = productIdList;
	}

	public ArrayList<Integer> getProductIdList() {
		return productIdList;
	}

	public void setTopic(Topic topic) {
		this.topic = topic;
	}

	public Topic getTopic() {
		return topic;
	}
}
