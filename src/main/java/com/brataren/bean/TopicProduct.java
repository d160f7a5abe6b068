/*
 * Holds one post under a topic: its ids, the topic title, its text, its creation time as a string,
 * its author, its image addresses, and its like and comment counts. Only isSupport and likeCount
 * have setters, so the like state can change after loading but the comment count cannot.
 */
package com.brataren.bean;

import java.util.List;

/**
 * A post (picture post or answer) under a topic. picList holds image urls; isSupport is 1 when the
 * user has liked it.
 */
public class TopicProduct {

    private int sourceId;
    private int topicId;
    private String topicTitle;
    private String describe;
    private String createTime;
    private User user;
    private List<String> picList;
    private int isSupport;
    private int likeCount;
    private int commentCount;

    public int getSourceId() {
        return sourceId;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCreateTime() {
        return createTime;
    }

    public User getUser() {
        return user;
    }

    public List<String> getPicList() {
        return picList;
    }

    public int getIsSupport() {
        return isSupport;
    }

    /**
     * isSupport and likeCount change independently; a like from 0 to 1 also needs likeCount raised
     * by one.
     */
    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
