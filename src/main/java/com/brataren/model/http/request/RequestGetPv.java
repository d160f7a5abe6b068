/*
 * Carries a single int spId on top of RequestBase; unset, it reads 0.
 */
package com.brataren.model.http.request;

public class RequestGetPv extends RequestBase {

    private int spId;

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public int getSpId() {
        return this.spId;
    }

}
