/*
 * Wraps a single GroupEntries value in a ResponseBase payload; the value stays null until
 * setGroupEntries is called.
 */
package com.brataren.model.http.response;

import com.brataren.bean.GroupEntries;

public class ResponseBrandDictionary extends ResponseBase {

	private GroupEntries groupEntries;

	public void setGroupEntries(GroupEntries groupEntries) {
		this.groupEntries = groupEntries;
	}

	public GroupEntries getGroupEntries() {
		return groupEntries;
	}
}
