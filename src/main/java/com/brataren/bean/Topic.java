/*
 * Holds a topic or question with its texts, rule and help text, the author's name and picture, its
 * creation, begin and end times as strings, an expiry flag, picture and like counts, a list of
 * image addresses, and its posts as TopicProduct objects. All fields are read-only, and the list
 * getters return the held lists themselves.
 */
package com.brataren.bean;

import java.util.List;

/**
 * A picture topic or question with its posts (productList). beginTime and endTime are yyyy-MM-dd
 * dates.
 */
public class Topic {

    private int topicId;
    private String title;
    private String describe;
    private String focusImg;
    private String rule;
    private String help;
    private String nickName;
    private String header_picture;
    private String createTime;
    private String beginTime;
    private String endTime;
    /**
     * Returned exactly as stored; this class does not derive it from endTime.
     */
    private boolean expiresFlag;
    private int countPic;
    private int countLike;
    /**
     * Plain address strings, not Picture objects, so they carry no sizes or types.
     */
    private List<String> picList;
    private List<TopicProduct> productList;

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

    public String getRule() {
        return rule;
    }

    public String getHelp() {
        return help;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeader_picture() {
        return header_picture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isExpiresFlag() {
        return expiresFlag;
    }

    public int getCountPic() {
        return countPic;
    }

    public int getCountLike() {
        return countLike;
    }

    public List<String> getPicList() {
        return picList;
    }

    public List<TopicProduct> getProductList() {
        return productList;
    }
}
