/*
 * ticket and reason are strings, null until set, and commentId and reportType are ints that
 * default to 0; the user is carried only by the ticket.
 */
package com.brataren.model.http.request;

/**
 * Sent to /complain/comment.
 */
public class RequestReportComment extends RequestBase {
    private String ticket;
    private int commentId;
    private String reason;
    private int reportType;

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
