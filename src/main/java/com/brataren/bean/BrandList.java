package com.brataren.bean;

import java.util.List;

/**
 * A list of brand entries (ResponseBrandHome.brandList, GroupEntries.ALlBrandContent.result).
 */
public class BrandList {

    private List<BrandHomeContent> content;

    public List<BrandHomeContent> getContent() {
        return content;
    }
}
