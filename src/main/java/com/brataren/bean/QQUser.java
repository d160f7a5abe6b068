/*
 * Collects a QQ profile through its setters before it is sent. Only openId can be read back; the
 * name, picture and sex have setters but no getters.
 */
package com.brataren.bean;

/**
 * The QQ account profile sent with a QQ login.
 */
public class QQUser {

    private String openId;
    private String nickName;
    private String headPicture;
    private int sex;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
