/*
 * Bean for one convenience service entry: title, image URL, a phone number and a store id, mapped
 * to JSON by Jackson. NON_NULL leaves null fields out of serialized output. The property order
 * fixes serialized output as title, imageUrl, phone1, storeId.
 */
package com.pelvelix.entity;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * 便民
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"title", "imageUrl", "phone1", "storeId"})
public class Convenience {

    // Each JSON name is declared on the field and repeated on its getter and setter, so a rename
    // has to change all three.
    @JsonProperty("title")
    private String title;
    @JsonProperty("imageUrl")
    private String imageUrl;
    @JsonProperty("phone1")
    private String phone1;
    @JsonProperty("storeId")
    private String storeId;

    /**
     * 便民服务 title
     */
    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    /**
     * 便民服务 title
     */
    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The imageUrl
     */
    @JsonProperty("imageUrl")
    public String getImageUrl() {
        return imageUrl;
    }

    @JsonProperty("imageUrl")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 联系电话 phone1
     */
    @JsonProperty("phone1")
    public String getPhone1() {
        return phone1;
    }

    /**
     * 联系电话 phone1
     */
    @JsonProperty("phone1")
    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    /**
     * @return The storeId
     */
    @JsonProperty("storeId")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("storeId")
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

}
