package com.brataren.model.http.response;

import com.brataren.bean.User;

public class ResponseUser extends ResponseBase {

	/**
	 * Package-private and null until setUser runs.
	 */
	User user;

	public User getUser() {
		return user;
	}
	
	public void setUser(User user) {
		this.user = user;
	}
}
