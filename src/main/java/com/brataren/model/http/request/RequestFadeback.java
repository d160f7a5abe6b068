/*
 * Carries a user id, feedback content, a feedback image string and contact information on top of
 * RequestBase.
 */
package com.brataren.model.http.request;

public class RequestFadeback extends RequestBase{
    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    int userId;
    String feedback_image;
    String content_feedback;
    String contact_information;


    public int getUserId() {
        return userId;
    }

    /**
     * userId defaults to 0 until set.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContact_information() {
        return contact_information;
    }

    public void setContact_information(String contact_information) {
        this.contact_information = contact_information;
    }

    public String getContent_feedback() {
        return content_feedback;
    }

    public void setContent_feedback(String content_feedback) {
        this.content_feedback = content_feedback;
    }

    public String getFeedback_image() {
        return feedback_image;
    }

    public void setFeedback_image(String feedback_image) {
        this.feedback_image = feedback_image;
    }
}
