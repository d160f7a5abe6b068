/*
 * Carries an optional category id on top of RequestBase.
 */
package com.brataren.model.http.request;

public class RequestLetterBrandList extends RequestBase{
    /**
     * Package-private and null until set.
     */
    Integer categoryId;

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }
}
