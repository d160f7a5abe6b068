/*
 * Tagged holder for one row of a detail list: each factory sets a type code and fills just the
 * matching field, leaving the rest null. Codes are 0 product, 1 picture, 2 tags, 3 related
 * recommendations, 4 comment, and 5 for a picture that is a video, so code reading getType() must
 * handle six values rather than the five listed on the field.
 */
package com.brataren.client;

import com.brataren.bean.Comment;
import com.brataren.bean.Picture;
import com.brataren.bean.Product;
import com.brataren.bean.RelativeRecommendation;

import java.util.ArrayList;

public class DetailItem {
    private int type; // 0:商品 1:图片 2:关键词 3:相关推荐 4:评论

    private Product product; // 商品

    private Picture picture; // 图片

    private String[] tags; // 关键词

    private ArrayList<RelativeRecommendation> relatedRecommendations; // 相关推荐

    private Comment comment; // 评论

    public static DetailItem ofProduct(Product product){
        DetailItem item = new DetailItem();
        item.type = 0;
        item.product = product;
        return item;
    }

    public static DetailItem ofPicture(Picture picture){
        DetailItem item = new DetailItem();
        item.type = 1;
        item.picture = picture;

        // 视频
        if(picture.getType() == 1) {
            item.type = 5;
        }

        return item;
    }

    public static DetailItem ofTags(String[] tags){
        DetailItem item = new DetailItem();
        item.type = 2;
        item.tags = tags;
        return item;
    }

    public static DetailItem ofRelatedRecommendations(ArrayList<RelativeRecommendation> relatedRecommendations){
        DetailItem item = new DetailItem();
        item.type = 3;
        item.relatedRecommendations = relatedRecommendations;
        return item;
    }

    public static DetailItem ofComment(Comment comment){
        DetailItem item = new DetailItem();
        item.type = 4;
        item.comment = comment;
        return item;
    }

    public String[] getTags() {
        return tags;
    }

    public ArrayList<RelativeRecommendation> getRelatedRecommendations() {
        return relatedRecommendations;
    }

    public Comment getComment() {
        return comment;
    }

    public Picture getPicture() {
        return picture;
    }

    public Product getProduct() {
        return product;
    }

    public int getType() {
        return type;
    }
}
