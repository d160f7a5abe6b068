package com.brataren.model.http.response;

import java.io.Serializable;

/**
 * Fields every reply carries: status 0 means success, and message is the text shown to the user
 * otherwise.
 */
public class ResponseBase implements Serializable {

	private int status;
	private String message;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
