package com.brataren.bean;

import java.io.Serializable;

/**
 * A named website of a product. Passed between screens in the "websiteList" and "websiteslist"
 * extras.
 */
public class WebsiteItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String webSiteName;
    private String webSiteUrl;

    public String getWebSiteName() {
        return webSiteName;
    }

    public void setWebSiteName(String webSiteName) {
        this.webSiteName = webSiteName;
    }

    public String getWebSiteUrl() {
        return webSiteUrl;
    }

    public void setWebSiteUrl(String webSiteUrl) {
        this.webSiteUrl = webSiteUrl;
    }
}
