/*
 * Wraps a brand (type 0) or a product (type 1) as one list entry; each factory fills only its own
 * field, so the other getter returns null for that entry.
 */
package com.brataren.client;

import com.brataren.bean.Brand;
import com.brataren.bean.Product;

public class BrandProductItem {
    private int type; // 0:品牌 1:商品

    private Brand brand;
    private Product product;

    public static BrandProductItem ofBrand(Brand brand){
        BrandProductItem item = new BrandProductItem();
        item.type = 0;
        item.brand = brand;
        return item;
    }

    public static BrandProductItem ofProduct(Product product){
        BrandProductItem item = new BrandProductItem();
        item.type = 1;
        item.product = product;
        return item;
    }

    public Brand getBrand() {
        return brand;
    }

    public Product getProduct() {
        return product;
    }
}
