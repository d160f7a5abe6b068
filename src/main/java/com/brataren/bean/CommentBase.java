/*
 * Holds one comment's ids, author name, picture and role, its text, its creation time as a string,
 * and its like state. The ids, name, text and the two like fields have setters, while picture,
 * role and creation time are read-only. Comment wraps two of these objects, one for the comment
 * and one for the comment it replies to.
 */
package com.brataren.bean;

import java.io.Serializable;

/**
 * The data of one comment. isSupport is 1 when the user has liked it.
 */
public class CommentBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private int commentId;
    private int spId;
    private int userId;
    private String nickName;
    private String headPicture;
    private String role;
    private String content;
    /**
     * A String here, unlike the long millisecond times in Answer and Product, so it cannot be
     * compared as a number without parsing.
     */
    private String createTime;
    private int isSupport;
    private int supportTotal;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getSpId() {
        return spId;
    }

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsSupport() {
        return isSupport;
    }

    /**
     * Changing isSupport leaves supportTotal as it is, so a like toggle must set both.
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
}
