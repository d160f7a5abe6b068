/*
 * Carries an spId and a type, both nullable Integer values, on top of RequestBase.
 */
package com.brataren.model.http.request;

public class RequestAnswerDetail extends RequestBase{

    private Integer spId;

    private Integer type;

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Integer getSpId() {
        return this.spId;
    }

    /**
     * Unset fields stay null rather than 0.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return this.type;
    }

}
