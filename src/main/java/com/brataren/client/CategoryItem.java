/*
 * Tagged holder for one category-list entry: the factories set type 0 with a Category, 1 with a
 * keyword, or 2 with a CertificatedBrand, leaving the other fields null. Callers switch on
 * getType() and then read only the matching getter; for a keyword entry both getters return null.
 */
package com.brataren.client;

import com.brataren.bean.Category;
import com.brataren.bean.CertificatedBrand;

public class CategoryItem {
    private int type; // 0:分类 1:关键词 2:认证品牌

    private Category category;
    private CertificatedBrand certificatedBrand;

    private String keyword;

    public static CategoryItem ofCategory(Category category){
        CategoryItem item = new CategoryItem();
        item.type = 0;
        item.category = category;
        return item;
    }

    public static CategoryItem ofKeyword(String keyword){
        CategoryItem item = new CategoryItem();
        item.type = 1;
        item.keyword = keyword;
        return item;
    }

    public static CategoryItem ofCertificatedBrand(CertificatedBrand certificatedBrand){
        CategoryItem item = new CategoryItem();
        item.type = 2;
        item.certificatedBrand = certificatedBrand;
        return item;
    }

    public int getType() {
        return type;
    }

    public Category getCategory() {
        return category;
    }

    public CertificatedBrand getCertificatedBrand() {
        return certificatedBrand;
    }
}
