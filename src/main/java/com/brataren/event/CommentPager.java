/*
 * Id and refresh flag are fixed at construction, while commentCount and supported can still change
 * through setters.
 */
package com.brataren.event;

/**
 * 详情页关闭时发出的事件 (EventBus): 该条目新增的评论数、是否点了赞, 或要求列表整体刷新
 */
public class CommentPager {

    private int spId;
    private int commentCount;
    /**
     * Public, so code may write it directly and bypass setSupported.
     */
    public boolean supported;
    /**
     * No setter exists, so refresh is fixed by the constructor.
     */
    private boolean refresh;

    public CommentPager(int spId, int commentCount, boolean supported, boolean refresh) {
        this.spId = spId;
        this.commentCount = commentCount;
        this.supported = supported;
        this.refresh = refresh;
    }

    public int getSpId() {
        return spId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
