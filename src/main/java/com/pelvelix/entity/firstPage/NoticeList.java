/*
 * Holds one notice with a title, an image URL and a target URL, all Strings with plain accessors.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

/**
 * 首页通告
 */
public class NoticeList extends BaseEntity {

    private String title;
    private String imageUrl;
    /**
     * targetUrl is stored as given and may be null; the class does not check its form.
     */
    private String targetUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
