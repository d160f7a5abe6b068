/*
 * Adds a subject list to ResponseBase's status and message; the getter hands back that same list,
 * not a copy.
 */
package com.brataren.model.http.response;

import com.brataren.bean.Subject;

import java.util.List;

/**
 * Reply of /subject/getSubjectList.
 */
public class ResponseSubjectList extends ResponseBase {

	private List<Subject> subjectList;

	public List<Subject> getSubjectList() {
		return subjectList;
	}
}
