/*
 * Tagged holder for one home-feed row, built only through the static factories. Type 0 carries a
 * Product, 2 a VideoSearchResult and 4 a Comment; types 1 and 3 are section headers that carry
 * just a fixed title, so for them every payload getter returns null, and getTitle() is null for
 * all other types.
 */
package com.brataren.client;

import com.brataren.bean.Comment;
import com.brataren.bean.Product;
import com.brataren.bean.VideoSearchResult;

public class HomeItem {
    private int type; // 0:商品 1:为您推荐 2:视频 3:热门评论 4:评论

    private Product product; // 商品

    private String title; // 标题 1,3

    // 视频
    private VideoSearchResult videoSearchResult;

    // 热门评论
    private Comment comment;

    public int getType() {
        return type;
    }

    public Product getProduct() {
        return product;
    }

    public Comment getComment() {
        return comment;
    }

    public String getTitle() {
        return title;
    }

    public VideoSearchResult getVideoSearchResult() {
        return videoSearchResult;
    }

    public static HomeItem ofProduct(Product product){
        HomeItem item = new HomeItem();
        item.type = 0;
        item.product = product;
        return item;
    }

    public static HomeItem ofRecommended(){
        HomeItem item = new HomeItem();
        item.type = 1;
        item.title = "为您推荐";
        return item;
    }

    public static HomeItem ofHotComments(){
        HomeItem item = new HomeItem();
        item.type = 3;
        item.title = "热门评论";
        return item;
    }

    public static HomeItem ofComment(Comment comment){
        HomeItem item = new HomeItem();
        item.type = 4;
        item.comment = comment;
        return item;
    }

    /**
     * Video rows use type 2 even though this factory comes last; the codes follow the field's
     * comment, not the order of the methods.
     */
    public static HomeItem ofVideoSearchResult(VideoSearchResult videoSearchResult){
        HomeItem item = new HomeItem();
        item.type = 2;
        item.videoSearchResult = videoSearchResult;
        return item;
    }
}
