/*
 * Holds the list of SubjectRecommend entries, which is null until setSubjectDetailList runs.
 */
package com.brataren.model.http.response;

import com.brataren.bean.SubjectRecommend;

import java.util.List;

public class ResponseSubjectDetail extends ResponseBase {

	List<SubjectRecommend> subjectDetailList;

	public List<SubjectRecommend> getSubjectDetailList() {
		return subjectDetailList;
	}

	public void setSubjectDetailList(List<SubjectRecommend> subjectDetailList) {
		this.subjectDetailList = subjectDetailList;
	}
}
