package com.brataren.bean;

import java.util.List;

/**
 * The brand dictionary: one group of brands (result) per index letter (groupValue, "other" for
 * brands outside A-Z).
 */
public class GroupEntries {

    private List<ALlBrandContent> content;

    public List<ALlBrandContent> getContent() {
        return content;
    }

    public static class ALlBrandContent {

        private String groupValue;
        private BrandList result;

        public String getGroupValue() {
            return groupValue;
        }

        public BrandList getResult() {
            return result;
        }
    }
}
