/*
 * Carries one package-private int userId on top of RequestBase, reading 0 until set.
 */
package com.brataren.model.http.request;

public class RequestUserId extends RequestBase {
    int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
