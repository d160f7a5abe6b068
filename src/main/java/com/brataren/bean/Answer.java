/*
 * Holds one answer as it was delivered: its text, author, like state and counts, and the comments
 * on it as Comment objects. Only isSupport and supportTotal can be changed after it is built;
 * every other field is read through a getter.
 */
package com.brataren.bean;

import java.util.ArrayList;

/**
 * An answer to a question, as ResponseAnswerDetail.answer carries it. createTime is in
 * milliseconds; isSupport is 1 when the user has liked it.
 */
public class Answer {

    private int spId;
    private String title;
    private String describe;
    private long createTime;
    private User user;
    private int isSupport;
    private int supportTotal;
    private int commentTotal;
    private ArrayList<Comment> comments;

    public int getSpId() {
        return spId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public long getCreateTime() {
        return createTime;
    }

    public User getUser() {
        return user;
    }

    public int getIsSupport() {
        return isSupport;
    }

    /**
     * Setting isSupport leaves supportTotal as it is, so the two stay in step only through
     * callers; a like from 0 to 1 also needs supportTotal raised by one.
     */
    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public int getSupportTotal() {
        return supportTotal;
    }

    public void setSupportTotal(int supportTotal) {
        this.supportTotal = supportTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }
}
