package com.brataren.bean;

/**
 * The view count of a product.
 */
public class ProductPv {

    private int pv;

    public int getPv() {
        return pv;
    }
}
