/*
 * Holds an answer together with the ids of the next and previous products, an isDelete value and
 * the topic's id and title. Each setter stores its argument as given and each getter returns it.
 * The int fields read as 0 until set, and the answer and title read as null.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Answer;

public class ResponseAnswerDetail extends ResponseBase {

	/**
	 * The fixed value only takes effect if the class becomes Serializable through ResponseBase.
	 */
	private static final long serialVersionUID = -4641348424260482554L;
	private Answer answer;
	private int isDelete;
	private int nextProductId;
	private int prevProductId;
	private String topicTitle;
	private int topicId;
	
	
	public void setAnswer(Answer answer) {
		this.answer = answer;
	}
	public Answer getAnswer() {
		return answer;
	}
	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
	public int getIsDelete() {
		return isDelete;
	}
	public void setNextProductId(int nextProductId) {
		this.nextProductId = nextProductId;
	}
	public int getNextProductId() {
		return nextProductId;
	}
	public void setPrevProductId(int prevProductId) {
		this.prevProductId = prevProductId;
	}
	public int getPrevProductId() {
		return prevProductId;
	}
	public void setTopicTitle(String topicTitle) {
		this.topicTitle = topicTitle;
	}
	public String getTopicTitle() {
		return topicTitle;
	}
	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}
	public int getTopicId() {
		return topicId;
	}
	
	
}
