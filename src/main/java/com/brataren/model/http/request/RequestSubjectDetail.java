/*
 * Names one subject by its id; left unset, subjectId stays at Java's default 0.
 */
package com.brataren.model.http.request;

/**
 * Sent to /subject/getSubjectDetailList.
 */
public class RequestSubjectDetail extends RequestBase {
    private int subjectId;

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
