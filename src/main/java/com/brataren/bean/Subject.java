/*
 * Holds a subject's id, name, description, image and address, and only subjectId has a setter.
 * Because it is Serializable, a Subject can be passed between screens.
 */
package com.brataren.bean;

import java.io.Serializable;

/**
 * A curated subject. Passed between screens as the "subject" extra.
 */
public class Subject implements Serializable {
    /**
     * Changing this value breaks the reading of Subject data serialized under the old one.
     */
    private static final long serialVersionUID = 1L;

    private int subjectId;
    private String name;
    private String describe;
    private String focusImg;
    private String url;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFocusImg() {
        return focusImg;
    }

    public String getUrl() {
        return url;
    }
}
