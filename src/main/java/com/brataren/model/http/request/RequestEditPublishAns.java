/*
 * Carries an spId and a describe string on top of RequestBase.
 */
package com.brataren.model.http.request;

public class RequestEditPublishAns extends RequestBase {

    private int spId;

    private String describe;

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public int getSpId() {
        return this.spId;
    }

    /**
     * describe stays null until set; no length check is made here.
     */
    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return this.describe;
    }

}
