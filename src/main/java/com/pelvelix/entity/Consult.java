/*
 * Holds one entry with a title, an image URL and a phone number, all Strings with plain getters
 * and setters.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 便民咨询
 */
public class Consult extends BaseEntity {

    private String title;
    private String imageUrl;
    /**
     * phone1 is kept as text, so leading zeros and symbols survive exactly as set.
     */
    private String phone1;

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

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }
}
