/*
 * Carries an updateApiVersion string, kept separate from RequestBase's apiVersion, which it does
 * not replace.
 */
package com.brataren.model.http.request;

public class RequestUpdateApk extends RequestBase {

    private String updateApiVersion ;

    public String getUpdateApiVersion() {
        return updateApiVersion;
    }

    public void setUpdateApiVersion(String updateApiVersion) {
        this.updateApiVersion = updateApiVersion;
    }
}
