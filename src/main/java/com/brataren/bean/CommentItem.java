package com.brataren.bean;

/**
 * One of the user's own comments (ResponseMyCommentList), with its author (userInfo), the comment
 * it replies to (parent) and the product it is on (productInfo).
 */
public class CommentItem {

    private int commentId;
    private int commentType;
    private int spId;
    private String content;
    private String createTime;
    private String role;
    private String toRole;
    private User userInfo;
    private CommentItem parent;
    private SearchResult productInfo;

    public int getCommentId() {
        return commentId;
    }

    public int getCommentType() {
        return commentType;
    }

    public int getSpId() {
        return spId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRole() {
        return role;
    }

    public String getToRole() {
        return toRole;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public CommentItem getParent() {
        return parent;
    }

    public SearchResult getProductInfo() {
        return productInfo;
    }
}
