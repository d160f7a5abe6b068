package com.brataren.model.http.response;

import com.brataren.bean.Comment;

import java.util.List;

/**
 * Reply of /comment/getProductComment: one page of comments.
 */
public class ResponseCommentList extends ResponseBase {

	private List<Comment> comments;

	public List<Comment> getComments() {
		return comments;
	}
}
