/*
 * Carries a user id, a verification material string and a verify type on top of RequestBase.
 */
package com.brataren.model.http.request;

public class RequestVerifyIdentity extends RequestBase{
    /**
     * The fields are package-private; the two ints read 0 until set and verifyMaterial stays null.
     */
    int userId;
    String verifyMaterial;
    int verifyType;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVerifyMaterial() {
        return verifyMaterial;
    }

    public void setVerifyMaterial(String verifyMaterial) {
        this.verifyMaterial = verifyMaterial;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
