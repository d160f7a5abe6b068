package com.brataren.bean;

import com.brataren.model.http.response.ResponseBase;

/**
 * The reply of the update check: status 1 means a new version, 2 new features to show; appUri is
 * the download address.
 */
public class ResponseUpdateApk extends ResponseBase {

    private String appUri;
    private String describe;

    public String getAppUri() {
        return appUri;
    }

    public String getDescribe() {
        return describe;
    }
}
