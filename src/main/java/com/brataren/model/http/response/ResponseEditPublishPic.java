/*
 * Returns a single spId, which reads as 0 until setSpId is called.
 */
package com.brataren.model.http.response;

public class ResponseEditPublishPic extends ResponseBase {

	private int spId;

	public void setSpId(int spId) {
		this.spId = spId;
	}

	public int getSpId() {
		return spId;
	}
}
