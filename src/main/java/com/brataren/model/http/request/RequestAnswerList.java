package com.brataren.model.http.request;

/**
 * Sent to /discovery/picList, /discovery/questList and /discovery/answerList. topicId stays null,
 * and is left out of the JSON, until set.
 */
public class RequestAnswerList extends RequestBase {
    private int start;
    private int size;
    private int sortOrder;
    private Integer topicId;

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }
}
