/*
 * Carries one string, shareJson, on top of RequestBase; no parsing or validation happens here.
 */
package com.brataren.model.http.request;

public class RequestShareContent extends RequestBase {

    private String shareJson;

    public void setShareJson(String shareJson) {
        this.shareJson = shareJson;
    }

    public String getShareJson() {
        return this.shareJson;
    }

}
