package com.brataren.model.http.response;

/**
 * Reply of /user/getToken: token is the upload token handed to QiniuUploader.
 */
public class ResponseToken extends ResponseBase {

	private String token;

	public String getToken() {
		return token;
	}
}
