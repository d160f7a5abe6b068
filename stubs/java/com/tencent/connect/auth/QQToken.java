// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQToken, written from the app's calls: keeps the open id and
// access token Tencent is given (UserInfo reads the open id). Checks nothing with a server.
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;
    private String expiresIn;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
