/*
 * Tagged holder for one recommendation-list row, built through static factories that each set a
 * type code and one payload. Codes run 0 category, 1 keyword, 2 brand, 3 brand keyword, 4 brand
 * home content and 5 empty, so the field's comment covers only the first three; getters for any
 * field the factory did not set return null.
 */
package com.brataren.client;

import com.brataren.bean.BrandHomeContent;
import com.brataren.bean.RecommendBrand;
import com.brataren.bean.RecommendCategory;

public class RecommendItem {
    private int type; // 0:分类推荐 1:关键词推荐 2:品牌推荐

    private RecommendCategory category;
    private RecommendBrand brand;

    private BrandHomeContent brandHomeContent; // 品牌馆

    private String keyword;

    public static RecommendItem ofCategory(RecommendCategory category){
        RecommendItem item = new RecommendItem();
        item.type = 0;
        item.category = category;
        return item;
    }

    public static RecommendItem ofKeyword(String keyword){
        RecommendItem item = new RecommendItem();
        item.type = 1;
        item.keyword = keyword;
        return item;
    }

    public static RecommendItem ofBrand(RecommendBrand brand){
        RecommendItem item = new RecommendItem();
        item.type = 2;
        item.brand = brand;
        return item;
    }

    /**
     * Uses the same keyword field as ofKeyword; only the type, 3 instead of 1, tells a brand
     * keyword from a plain one.
     */
    public static RecommendItem ofBrandKeyword(String keyword){
        RecommendItem item = new RecommendItem();
        item.type = 3;
        item.keyword = keyword;
        return item;
    }

    public static RecommendItem ofBrandHomeContent(BrandHomeContent brandHomeContent){
        RecommendItem item = new RecommendItem();
        item.type = 4;
        item.brandHomeContent = brandHomeContent;
        return item;
    }

    /**
     * Placeholder row with no payload: all getters except getType() return null.
     */
    public static RecommendItem ofEmpty(){
        RecommendItem item = new RecommendItem();
        item.type = 5;
        return item;
    }

    public int getType() {
        return type;
    }

    public RecommendCategory getCategory() {
        return category;
    }

    public RecommendBrand getBrand() {
        return brand;
    }

    public BrandHomeContent getBrandHomeContent() {
        return brandHomeContent;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
