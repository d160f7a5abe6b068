/*
 * Carries a style, an author id, a title, describe text, an optional topic id and a list of
 * ProductPicture items on top of RequestBase.
 */
package com.brataren.model.http.request;

import com.brataren.bean.ProductPicture;

import java.util.List;

public class RequestPublishAnswer extends RequestBase {

    private int style;

    private int authorId;

    private String describe;

    private Integer topicId;

    private String title;

    /**
     * 图片的集合
     */
    private List<ProductPicture> productPictureList;

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return this.style;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getAuthorId() {
        return this.authorId;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return this.describe;
    }

    /**
     * topicId is an Integer, so it can be left null, unlike style and authorId, which read 0 when
     * unset.
     */
    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public Integer getTopicId() {
        return this.topicId;
    }

    /**
     * title and describe stay null until set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * The list is stored by reference, not copied, so later edits to it show here.
     */
    public void setProductPictureList(List<ProductPicture> productPictureList) {
        this.productPictureList = productPictureList;
    }

    public List<ProductPicture> getProductPictureList() {
        return this.productPictureList;
    }

}
