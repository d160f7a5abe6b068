/*
 * Returns a single int isEdit value, which is 0 until set.
 */
package com.brataren.model.http.response;

public class ResponseIsEdit extends ResponseBase {

	private int isEdit;

	public void setIsEdit(int isEdit) {
		this.isEdit = isEdit;
	}

	public int getIsEdit() {
		return isEdit;
	}

}
