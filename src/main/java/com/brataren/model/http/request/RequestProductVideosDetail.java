/*
 * Carries an spId, a video width and a user ticket on top of RequestBase.
 */
package com.brataren.model.http.request;

public class RequestProductVideosDetail  extends RequestBase{

    private int spId;
    /**
     *视频宽
     */
    private int videoWidth;
    /**
     * 用户票据
     */
    private String ticket;

    /**
     * spId defaults to 0 until set.
     */
    public void setSpId(int spId) {
        this.spId = spId;
    }

    public int getSpId() {
        return this.spId;
    }

    /**
     * videoWidth is an int defaulting to 0; this setter accepts any value, including negatives.
     */
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return this.ticket;
    }

}
