package com.brataren.model.http.request;

/**
 * Sent to /user/modify. Each edit sets only the value it changes; the others stay null and are
 * left out of the JSON.
 */
public class RequestEditProfile extends RequestBase {
    private int userId;
    private String ticket;
    private String nickName;
    private Integer sex;
    private String signature;
    private String email;
    private String headPicture;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }
}
