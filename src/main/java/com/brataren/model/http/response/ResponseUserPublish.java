/*
 * Holds a list of publish items with the same user and three counts that ResponseTaHome carries,
 * but with PublishItem entries instead of topic products.
 */
package com.brataren.model.http.response;

import com.brataren.bean.PublishItem;
import com.brataren.bean.User;

import java.util.List;

public class ResponseUserPublish extends ResponseBase {

	/**
	 * publishList has package access while the other fields are private, so only it can be reached
	 * directly by code in this package. The counts default to 0.
	 */
	List<PublishItem> publishList;
	private int myPublishCount;
	private int taAnswerCount;
	private int taPictureCount;
	private User user;
	
	public List<PublishItem> getPublishList() {
		return publishList;
	}

	public void setPublishList(List<PublishItem> publishList) {
		this.publishList = publishList;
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

	public void setUser(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}
}
