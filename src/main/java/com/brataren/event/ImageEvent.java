/*
 * Immutable pair of picture id and url, both fixed by the constructor and read only through
 * getters.
 */
package com.brataren.event;

/**
 * 图片预览菜单的举报事件 (EventBus)
 */
public class ImageEvent {

    private long id;
    private String url;

    public ImageEvent(long id, String url) {
        this.id = id;
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
