/*
 * Carries an spId, a ticket and a video width on top of RequestBase.
 */
package com.brataren.model.http.request;

public class RequestContentDetail extends RequestBase{
    private int spId;//id
    private String ticket;//用户ticket
    /**
     *视频宽
     */
    private int videoWidth;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * videoWidth defaults to 0 until set; no range is checked here.
     */
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getSpId() {
        return spId;
    }

    /**
     * An unset spId reads as 0.
     */
    public void setSpId(int spId) {
        this.spId = spId;
    }
}
