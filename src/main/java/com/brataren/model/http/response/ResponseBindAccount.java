/*
 * Adds no fields to ResponseBase, and its constructor only delegates to super().
 */
package com.brataren.model.http.response;

public class ResponseBindAccount extends ResponseBase {

	
	public ResponseBindAccount() {
		super();
	}
}
