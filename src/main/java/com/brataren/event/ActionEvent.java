/*
 * The constructor fixes spId, text, url and type, while the picture id is the one value set
 * afterwards.
 */
package com.brataren.event;

/**
 * 长按菜单事件 (EventBus): 复制的文字、图片地址及举报用的图片 id
 */
public class ActionEvent {

    private long spId;
    private String text;
    private String url;
    private ActionType type;
    /**
     * Not set by the constructor, so it stays 0 until setPicId is called; getId returns it.
     */
    private long picId;

    public ActionEvent(long spId, String text, String url, ActionType type) {
        this.spId = spId;
        this.text = text;
        this.url = url;
        this.type = type;
    }

    public long getSpId() {
        return spId;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public ActionType getType() {
        return type;
    }

    /** 图片 id, sent to ReportActivity as "id" */
    public long getId() {
        return picId;
    }

    /**
     * Call after construction for the event to carry a picture id other than 0.
     */
    public void setPicId(long picId) {
        this.picId = picId;
    }
}
