/*
 * Holds one Discover entry's id, title, description, image and question count, plus a list of
 * Topic objects. All fields are read-only, but getTopicList returns the held list itself, so
 * changes made to that list reach this object.
 */
package com.brataren.bean;

import java.util.List;

/**
 * A recommended topic or question on the Discover page.
 */
public class DiscoverRecommend {

    private int topicId;
    private String title;
    private String describe;
    private String focusImg;
    private int questionCount;
    private List<Topic> topicList;

    public int getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFocusImg() {
        return focusImg;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<Topic> getTopicList() {
        return topicList;
    }
}
