package com.brataren.model.http.request;

/**
 * Sent to /user/thirdLogin. type 0 is QQ, 1 Weibo; userInfo is that platform's user as a JSON
 * string.
 */
public class RequestThirdLogin extends RequestBase {
    private int type;
    private String userInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
