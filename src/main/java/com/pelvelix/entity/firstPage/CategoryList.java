/*
 * Holds one category's id and name along with two image addresses, imageUrl and bannerUrl, all
 * Strings with plain getters and setters.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

/**
 * 首页分类
 */
public class CategoryList extends BaseEntity {

    private String categoryId;
    private String categoryName;
    /**
     * imageUrl and bannerUrl are independent, so either may be null while the other is set, and
     * nothing here falls back from one to the other.
     */
    private String imageUrl;
    private String bannerUrl;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
