package com.brataren.bean;

import java.io.Serializable;

/**
 * A brand in the letter-indexed brand list (ResponseLetterBrandList). firstword is the index
 * letter, "other" for brands outside A-Z.
 */
public class BrandFilter implements Serializable {
    private static final long serialVersionUID = 1L;

    private int brandId;
    private String name;
    private String logo;
    private String firstword;

    public int getBrandId() {
        return brandId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getFirstword() {
        return firstword;
    }

    public void setFirstword(String firstword) {
        this.firstword = firstword;
    }
}
