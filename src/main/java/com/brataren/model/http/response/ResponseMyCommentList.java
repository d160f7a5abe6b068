/*
 * Holds the list of comment items for a response.
 */
package com.brataren.model.http.response;

import com.brataren.bean.CommentItem;

import java.io.Serializable;
import java.util.List;

public class ResponseMyCommentList extends ResponseBase implements Serializable {

	/**
	 * Because the class declares Serializable with a fixed serialVersionUID, serialized instances
	 * stay readable after recompiling as long as the fields remain compatible.
	 */
	private static final long serialVersionUID = 2176253371682483625L;

	List<CommentItem> allMyCommentList;

	public List<CommentItem> getAllMyCommentList() {
		return allMyCommentList;
	}

	public void setAllMyCommentList(List<CommentItem> allMyCommentList) {
		this.allMyCommentList = allMyCommentList;
	}

}
