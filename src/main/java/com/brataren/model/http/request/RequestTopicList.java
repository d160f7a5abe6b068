package com.brataren.model.http.request;

/**
 * start and size only: sent to /discovery/home, /discovery/topicList,
 * /home/getHomeRecommendList and /subject/getSubjectList.
 */
public class RequestTopicList extends RequestBase {
    private int start;
    private int size;

    public void setStart(int start) {
        this.start = start;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
