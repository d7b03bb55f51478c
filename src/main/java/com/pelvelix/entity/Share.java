/*
 * Carries four share strings (title, content, image link and URL) and controls how Jackson writes
 * them out. Each annotated field is paired with an annotated getter and setter of the same name,
 * so they bind to a single property.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops null fields from the written JSON. For example, an unset shareUrl produces no
 * "shareUrl" key, rather than "shareUrl":null. The order annotation fixes the written key order to
 * title, content, image, URL, whatever order the members are declared in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "shareTitle",
        "shareContent",
        "shareImg",
        "shareUrl"
})
public class Share extends BaseEntity {

    // The field and the accessors carry the same explicit name. Renaming one without the others
    // would split it into separate JSON properties.
    @JsonProperty("shareTitle")
    private String shareTitle;
    @JsonProperty("shareContent")
    private String shareContent;
    @JsonProperty("shareImg")
    private String shareImg;
    @JsonProperty("shareUrl")
    private String shareUrl;

    @JsonProperty("shareTitle")
    public String getShareTitle() {
        return shareTitle;
    }

    @JsonProperty("shareTitle")
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    @JsonProperty("shareContent")
    public String getShareContent() {
        return shareContent;
    }

    @JsonProperty("shareContent")
    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    @JsonProperty("shareImg")
    public String getShareImg() {
        return shareImg;
    }

    @JsonProperty("shareImg")
    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    @JsonProperty("shareUrl")
    public String getShareUrl() {
        return shareUrl;
    }

    @JsonProperty("shareUrl")
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    // Prints all four fields in quotes. A null field prints as 'null' inside the quotes.
    @Override
    public String toString() {
        return "Share{" +
                "shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", shareImg='" + shareImg + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
